/*
 * Maps records from the ddb package onto the app's model classes. A user becomes a UserEntity, the
 * province, city and district tree becomes picker entities, and units become SortableUnit values.
 * Each method builds new objects and lists and keeps the input order.
 */
package com.king.reading.model;

import com.google.common.collect.Lists;
import com.king.reading.ddb.City;
import com.king.reading.ddb.District;
import com.king.reading.ddb.Province;
import com.king.reading.ddb.Unit;
import com.king.reading.ddb.User;

import java.util.ArrayList;
import java.util.List;

public class EntityMapper {
    public static UserEntity toUserEntity(User user, int firstLogin) {
        UserEntity userEntity = new UserEntity();
        userEntity.userId = user.userId;
        userEntity.nickName = user.getNickname();
        // Any nonzero firstLogin counts as a first login, so 1 and 2 both give true.
        userEntity.firstLogin = firstLogin != 0;
        userEntity.usingBook = user.getUsingBook();
        userEntity.avatar = user.getAvatarURL();
        userEntity.className = user.getNameOfClass();
        userEntity.schoolName = user.getSchool();
        // Requires getPurchase() to be non-null, and vip is true for any nonzero purchase flag.
        // This method does not set account or courseIds, so they stay null.
        userEntity.vip = user.getPurchase().vip != 0;
        userEntity.vipStartTime = user.getPurchase().getStart();
        userEntity.vipEndTime = user.getPurchase().getEnd();
        userEntity.vipDescription = user.getPurchase().getDesc();
        return userEntity;
    }

    public static List<ProvinceEntity> toProvinceEntities(List<Province> provinces) {
        List<ProvinceEntity> provinceEntities = new ArrayList<>();
        for (Province province : provinces) {
            ProvinceEntity provinceEntity = new ProvinceEntity();
            provinceEntity.name = province.name;
            provinceEntity.areaCode = province.areaCode;
            List<CityEntity> cityEntities = new ArrayList<>();
            for (City city : province.getCities()) {
                CityEntity cityEntity = new CityEntity();
                // Each child stores its parent's name, so a district can name its city and a city
                // its province without a back reference.
                cityEntity.provinceName = province.name;
                cityEntity.areaCode = city.areaCode;
                cityEntity.name = city.name;
                List<DistrictEntity> districtEntities = new ArrayList<>();
                for (District district : city.districts) {
                    DistrictEntity districtEntity = new DistrictEntity();
                    districtEntity.areaCode = district.areaCode;
                    districtEntity.name = district.name;
                    districtEntity.cityName = cityEntity.name;
                    districtEntities.add(districtEntity);
                }
                cityEntity.districts = districtEntities;
                cityEntities.add(cityEntity);
            }
            provinceEntity.cities = cityEntities;
            provinceEntities.add(provinceEntity);
        }
        return provinceEntities;
    }

    public static List<SortableUnit> toSortableUnits(List<Unit> list) {
        List<SortableUnit> sortUnits = Lists.newArrayList();
        // Only unit.title is kept, whereas BookConverter joins the title and the name.
        for (Unit unit : list)
            sortUnits.add(new SortableUnit(unit.title, unit.unitID));
        return sortUnits;
    }
}
