// Part of the stand-in server (see StandInServer): the content read from content.json (one
// textbook with its modules, units, pages, lines, words, missions and play books; the book list,
// banners, notices, activities, products, areas and schools, courses, QA), the media it names
// (made into Media at start), and the calls that only read it: GetBookRequest,
// GetBooklistRequest, GetPageRequest, GetSecKeyRequest, GetPlayBookRequest,
// GetWordsUnitListRequest, GetUnitWordsRequest, GetBannersRequest, GetAreaCodeRequest,
// GetSchoolsRequest, GetQARequest.
package standin;

import com.google.gson.Gson;
import com.king.reading.ddb.*;
import com.king.reading.ddb.Module;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads content.json once with Gson, numbers the textbook's pages by joining each unit's pages in
 * module order, and builds every image, sound and web page the data names into Media before any
 * call arrives. Handlers then answer from this data, and their URLs come from the same path
 * methods that named the media, so a path format lives in one place. Only one textbook is served,
 * and book and resource reject any other id.
 */
public class Content {
    /** The data file, as Gson reads it (field names are the file's keys). */
    static class Data {
        BookData book;
        List<AreaData> bookList;
        List<BannerData> banners;
        List<NoticeData> notices;
        List<ActivityData> activities;
        List<ProductData> products;
        List<ProvinceData> provinces;
        List<CourseData> courses;
        List<QAData> qa;
    }

    static class BookData {
        long bookID;
        int resourceID, hasReadAfterMe;
        String secKey, name, fullName;
        List<ModuleData> modules;
        List<PartData> parts;
        /** All pages in order; page n is pages.get(n - 1). */
        transient List<List<LineData>> pages = new ArrayList<>();
    }

    static class ModuleData { long moduleID; String title, name; List<UnitData> units; }

    static class UnitData {
        long unitID;
        String title, name;
        int canRolePlay;
        List<List<LineData>> pages;
        List<WordData> words = new ArrayList<>();
        List<PlayBookData> playBooks = new ArrayList<>();
        transient int start, end;
    }

    /** A line: English, Chinese, and its frame (x, y, width, height as fractions of the page). */
    static class LineData { String en, zh; String[] frame; }

    static class WordData { String word, mean; }

    /** dialogues: [talker, content] pairs. */
    static class PlayBookData { String title; List<String> roles; List<String[]> dialogues; }

    static class PartData { String title; List<MissionData> missions; }

    static class MissionData { int missionID; String title; List<String> words; }

    static class AreaData { String name; List<BookEntry> books; }

    /** A book of the book list; name and fullName are left out for the textbook itself. */
    static class BookEntry { long bookID; String name, fullName; }

    static class BannerData { int bannerID, type; String title; }

    static class NoticeData { int notificationId; String title, content; double daysAgo; boolean link; }

    static class ActivityData { int activityId; String title, detail; double startDays, endDays; }

    static class ProductData { int productId, months, price; String name; }

    static class ProvinceData { String name; int areaCode; List<CityData> cities; }

    static class CityData { String name; int areaCode; List<DistrictData> districts; }

    static class DistrictData { String name; int areaCode; List<String> schools; }

    static class CourseData { long courseID; String name, intro; }

    static class QAData { String q, a; }

    static final long DAY = 24L * 3600 * 1000;

    final Data data;
    final BookData book;
    /** Notice and activity times are counted from here. */
    final long started = System.currentTimeMillis();
    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();

    Content(StandInServer server, Media media) {
        this.server = server;
        try (Reader reader = new InputStreamReader(open(), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read content.json", e);
        }
        book = data.book;
        for (ModuleData module : book.modules) {
            for (UnitData unit : module.units) {
                // Pages are numbered from 1 across the whole book and ranges are inclusive; units
                // of 3 and 2 pages get 1–3 and 4–5.
                unit.start = book.pages.size() + 1;
                book.pages.addAll(unit.pages);
                unit.end = book.pages.size();
            }
        }
        makeMedia(media);
    }

    /** content.json as a class-path resource, else from stubs/server/standin below the working directory or a parent of it. */
    private static InputStream open() throws IOException {
        InputStream in = Content.class.getResourceAsStream("content.json");
        if (in != null) {
            return in;
        }
        // Walks up through the parents until getParentFile gives null at the root.
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File file = new File(dir, "stubs/server/standin/content.json");
            if (file.isFile()) {
                return new FileInputStream(file);
            }
        }
        throw new IOException("content.json not found from " + System.getProperty("user.dir"));
    }

    // ---- media paths (below /media/) and URLs ----

    String pagePath(int page) {
        return "book/" + book.bookID + "/page/" + page + ".png";
    }

    String linePath(int page, int line) {
        return "book/" + book.bookID + "/line/" + page + "-" + line + ".wav";
    }

    String wordPath(UnitData unit, int word) {
        return "book/" + book.bookID + "/word/" + unit.unitID + "-" + word + ".wav";
    }

    String missionPath(MissionData mission, int item, String ext) {
        return "book/" + book.bookID + "/mission/" + mission.missionID + "-" + item + ext;
    }

    String dialoguePath(UnitData unit, int playBook, int line) {
        return "book/" + book.bookID + "/play/" + unit.unitID + "-" + playBook + "-" + line + ".wav";
    }

    /** The absolute URL of a media path. */
    String url(String path) {
        return server.baseUrl() + "media/" + path;
    }

    /** An audio URL, with a CDN-style auth_key that changes with every answer. */
    String soundUrl(String path) {
        long expiry = System.currentTimeMillis() / 1000 + 3600;
        // The expiry is one hour from now in seconds, and the unsigned shift keeps the random hex
        // part free of a minus sign.
        return url(path) + "?auth_key=" + expiry + "-" + Long.toHexString(random.nextLong() >>> 1);
    }

    private void makeMedia(Media media) {
        String key = book.secKey;
        for (int n = 1; n <= book.pages.size(); n++) {
            List<LineData> lines = book.pages.get(n - 1);
            double[][] rects = new double[lines.size()][];
            for (int i = 0; i < lines.size(); i++) {
                LineData line = lines.get(i);
                rects[i] = new double[4];
                for (int k = 0; k < 4; k++) {
                    rects[i][k] = Double.parseDouble(line.frame[k]);
                }
                // Lines count from 0 within a page while pages count from 1, the same indexing
                // that toPage uses to build the sound URLs.
                media.putEncrypted(linePath(n, i), Media.wav(line.en), key);
            }
            media.putEncrypted(pagePath(n), Media.png(300, 420, n, rects), key);
        }
        for (ModuleData module : book.modules) {
            for (UnitData unit : module.units) {
                media.put("cover/unit-" + unit.unitID + ".png", Media.png(120, 90, (int) unit.unitID));
                for (int i = 0; i < unit.words.size(); i++) {
                    media.putEncrypted(wordPath(unit, i), Media.wav(unit.words.get(i).word), key);
                }
                for (int p = 0; p < unit.playBooks.size(); p++) {
                    PlayBookData playBook = unit.playBooks.get(p);
                    media.put("cover/play-" + unit.unitID + "-" + p + ".png", Media.png(160, 120, playBook.title.hashCode()));
                    for (int i = 0; i < playBook.dialogues.size(); i++) {
                        media.putEncrypted(dialoguePath(unit, p, i), Media.wav(playBook.dialogues.get(i)[1]), key);
                    }
                }
            }
        }
        for (PartData part : book.parts) {
            for (MissionData mission : part.missions) {
                for (int i = 0; i < mission.words.size(); i++) {
                    String word = mission.words.get(i);
                    media.putEncrypted(missionPath(mission, i, ".wav"), Media.wav(word), key);
                    media.putEncrypted(missionPath(mission, i, ".png"),
                            Media.png(200, 200, word.hashCode(), new double[]{0.25, 0.25, 0.5, 0.5}), key);
                }
            }
        }
        for (AreaData area : data.bookList) {
            for (BookEntry entry : area.books) {
                media.put("cover/book-" + entry.bookID + ".png", Media.png(240, 320, (int) entry.bookID, new double[]{0.1, 0.6, 0.8, 0.25}));
            }
        }
        for (BannerData banner : data.banners) {
            media.put("banner/" + banner.bannerID + ".png", Media.png(750, 250, banner.title.hashCode(), new double[]{0.05, 0.3, 0.5, 0.4}));
            media.put("banner/" + banner.bannerID + "-share.png", Media.png(200, 200, banner.title.hashCode()));
            media.put("web/banner-" + banner.bannerID + ".html", Media.html(banner.title, banner.title));
        }
        for (NoticeData notice : data.notices) {
            if (notice.link) {
                media.put("web/notice-" + notice.notificationId + ".html", Media.html(notice.title, notice.content));
            }
        }
        for (ActivityData activity : data.activities) {
            media.put("activity/" + activity.activityId + ".png", Media.png(600, 300, activity.title.hashCode(), new double[]{0.1, 0.2, 0.8, 0.6}));
            media.put("activity/" + activity.activityId + "-icon.png", Media.png(96, 96, activity.title.hashCode()));
            media.put("web/activity-" + activity.activityId + ".html", Media.html(activity.title, activity.detail));
            media.put("web/activity-" + activity.activityId + "-data.html", Media.html(activity.title, activity.detail));
        }
        for (CourseData course : data.courses) {
            media.put("course/" + course.courseID + ".png", Media.png(96, 96, course.name.hashCode(), new double[]{0.2, 0.2, 0.6, 0.6}));
            media.put("web/course-" + course.courseID + ".html", Media.html(course.name, course.intro));
        }
    }

    // ---- lookups ----

    BookData book(long bookID) throws StandInServer.Failure {
        if (bookID == 0) {
            throw new StandInServer.Failure(300001, "请先选择教材");
        }
        if (bookID != book.bookID) {
            throw new StandInServer.Failure(300002, "该教材暂无内容");
        }
        return book;
    }

    BookData resource(int resourceID) throws StandInServer.Failure {
        if (resourceID != book.resourceID) {
            throw new StandInServer.Failure(300003, "教材资源不存在");
        }
        return book;
    }

    UnitData unit(long unitID) throws StandInServer.Failure {
        for (ModuleData module : book.modules) {
            for (UnitData unit : module.units) {
                if (unit.unitID == unitID) {
                    return unit;
                }
            }
        }
        throw new StandInServer.Failure(300004, "单元不存在");
    }

    SecKeyPair secKeyPair() {
        return new SecKeyPair(book.resourceID, book.secKey);
    }

    BookBase bookBase(BookEntry entry) {
        BookBase base = new BookBase();
        base.bookID = entry.bookID;
        base.name = entry.bookID == book.bookID ? book.name : entry.name;
        base.fullName = entry.bookID == book.bookID ? book.fullName : entry.fullName;
        base.coverURL = url("cover/book-" + entry.bookID + ".png");
        return base;
    }

    Unit toUnit(UnitData data) {
        Unit unit = new Unit();
        unit.unitID = data.unitID;
        unit.title = data.title;
        unit.name = data.name;
        unit.coverURL = url("cover/unit-" + data.unitID + ".png");
        unit.canRolePlay = data.canRolePlay;
        unit.pageRange = new PageRange(data.start, data.end);
        return unit;
    }

    private Book toBook() {
        Book result = new Book();
        BookEntry entry = new BookEntry();
        entry.bookID = book.bookID;
        result.base = bookBase(entry);
        result.secKeyPair = secKeyPair();
        result.pageRange = new PageRange(1, book.pages.size());
        result.hasReadAfterMe = book.hasReadAfterMe;
        for (ModuleData data : book.modules) {
            Module module = new Module();
            module.moduleID = data.moduleID;
            module.title = data.title;
            module.name = data.name;
            module.units = new ArrayList<>();
            for (UnitData unit : data.units) {
                module.units.add(toUnit(unit));
            }
            // Each module needs at least one unit, since its page range runs from its first unit's
            // start to its last unit's end.
            module.pageRange = new PageRange(data.units.get(0).start, data.units.get(data.units.size() - 1).end);
            result.modules.add(module);
        }
        return result;
    }

    private Page toPage(int n) {
        Page page = new Page();
        page.encryptImageURL = url(pagePath(n));
        List<LineData> lines = book.pages.get(n - 1);
        for (int i = 0; i < lines.size(); i++) {
            LineData data = lines.get(i);
            Line line = new Line();
            line.original = data.en;
            line.translation = data.zh;
            line.encryptSoundURL = soundUrl(linePath(n, i));
            line.duration = Media.millis(data.en);
            Rect frame = new Rect();
            frame.origin = new Point();
            frame.origin.x = data.frame[0];
            frame.origin.y = data.frame[1];
            frame.size = new Size();
            frame.size.width = data.frame[2];
            frame.size.height = data.frame[3];
            line.frame = frame;
            page.lines.add(line);
        }
        return page;
    }

    /** A school's id: its district's area code and its place in the district's list. */
    static long schoolId(DistrictData district, String name) {
        // A district with code 110101 gives its third school 11010103; a name missing from the
        // list makes indexOf return -1, which gives 11010100.
        return district.areaCode * 100L + district.schools.indexOf(name) + 1;
    }

    /** The name of the school with this id, or "" when there is none. */
    String schoolName(long schoolId) {
        for (ProvinceData p : data.provinces) {
            for (CityData c : p.cities) {
                for (DistrictData d : c.districts) {
                    for (String name : d.schools) {
                        if (schoolId(d, name) == schoolId) {
                            return name;
                        }
                    }
                }
            }
        }
        return "";
    }

    void register(StandInServer server) {
        server.on("GetBookRequest", call -> {
            GetBookRequest request = call.read(GetBookRequest.class);
            book(request.bookID);
            GetBookResponse response = new GetBookResponse();
            response.book = toBook();
            return response;
        });
        server.on("GetBooklistRequest", call -> {
            GetBooklistResponse response = new GetBooklistResponse();
            response.areas = new ArrayList<>();
            for (AreaData area : data.bookList) {
                BookVersion version = new BookVersion();
                version.name = area.name;
                for (BookEntry entry : area.books) {
                    version.books.add(bookBase(entry));
                }
                response.areas.add(version);
            }
            return response;
        });
        server.on("GetSecKeyRequest", call -> {
            resource(call.read(GetSecKeyRequest.class).resourceID);
            GetSecKeyResponse response = new GetSecKeyResponse();
            response.pair = secKeyPair();
            return response;
        });
        server.on("GetPageRequest", call -> {
            GetPageRequest request = call.read(GetPageRequest.class);
            resource(request.resourceID);
            // Clamps the requested range to the book, so 0–99 on a 40-page book yields 1–40, and
            // only a range lying wholly outside the book fails.
            int start = Math.max(1, request.pageRange.start);
            int end = Math.min(book.pages.size(), request.pageRange.end);
            if (start > end) {
                throw new StandInServer.Failure(300005, "页码超出范围");
            }
            GetPageResponse response = new GetPageResponse();
            response.pages = new ArrayList<>();
            for (int n = start; n <= end; n++) {
                response.pages.add(toPage(n));
            }
            return response;
        });
        server.on("GetPlayBookRequest", call -> {
            GetPlayBookRequest request = call.read(GetPlayBookRequest.class);
            resource(request.resourceID);
            UnitData unit = unit(request.unitID);
            GetPlayBookResponse response = new GetPlayBookResponse();
            response.playBooks = new ArrayList<>();
            for (int p = 0; p < unit.playBooks.size(); p++) {
                PlayBookData data = unit.playBooks.get(p);
                PlayBook playBook = new PlayBook();
                playBook.title = data.title;
                playBook.coverURL = url("cover/play-" + unit.unitID + "-" + p + ".png");
                playBook.roles = new ArrayList<>(data.roles);
                playBook.lines = new ArrayList<>();
                for (int i = 0; i < data.dialogues.size(); i++) {
                    String[] d = data.dialogues.get(i);
                    playBook.lines.add(new Dialogue(d[0], d[1], soundUrl(dialoguePath(unit, p, i)), Media.millis(d[1])));
                }
                response.playBooks.add(playBook);
            }
            return response;
        });
        server.on("GetWordsUnitListRequest", call -> {
            GetWordsUnitListRequest request = call.read(GetWordsUnitListRequest.class);
            resource(request.resourceID);
            book(request.bookID);
            GetWordsUnitListResponse response = new GetWordsUnitListResponse();
            response.units = new ArrayList<>();
            for (ModuleData module : book.modules) {
                for (UnitData unit : module.units) {
                    if (!unit.words.isEmpty()) {
                        response.units.add(toUnit(unit));
                    }
                }
            }
            return response;
        });
        server.on("GetUnitWordsRequest", call -> {
            GetUnitWordsRequest request = call.read(GetUnitWordsRequest.class);
            resource(request.resourceID);
            UnitData unit = unit(request.unitID);
            GetUnitWordsResponse response = new GetUnitWordsResponse();
            response.words = new ArrayList<>();
            for (int i = 0; i < unit.words.size(); i++) {
                Word word = new Word();
                word.word = unit.words.get(i).word;
                word.mean = unit.words.get(i).mean;
                word.encryptSoundURL = soundUrl(wordPath(unit, i));
                word.duration = Media.millis(word.word);
                response.words.add(word);
            }
            return response;
        });
        server.on("GetBannersRequest", call -> {
            int type = call.read(GetBannersRequest.class).type;
            GetBannersResponse response = new GetBannersResponse();
            response.banners = new ArrayList<>();
            for (BannerData data : data.banners) {
                if (data.type == type) {
                    Banner banner = new Banner();
                    banner.bannerID = data.bannerID;
                    banner.url = url("web/banner-" + data.bannerID + ".html");
                    banner.bannerUrl = url("banner/" + data.bannerID + ".png");
                    banner.shareImageUrl = url("banner/" + data.bannerID + "-share.png");
                    response.banners.add(banner);
                }
            }
            return response;
        });
        server.on("GetAreaCodeRequest", call -> {
            GetAreaCodeResponse response = new GetAreaCodeResponse();
            response.provinces = new ArrayList<>();
            for (ProvinceData p : data.provinces) {
                List<City> cities = new ArrayList<>();
                for (CityData c : p.cities) {
                    City city = new City();
                    city.name = c.name;
                    city.areaCode = c.areaCode;
                    city.districts = new ArrayList<>();
                    for (DistrictData d : c.districts) {
                        city.districts.add(new District(d.name, d.areaCode));
                    }
                    cities.add(city);
                }
                response.provinces.add(new Province(p.name, cities, p.areaCode));
            }
            return response;
        });
        server.on("GetSchoolsRequest", call -> {
            int areaCode = call.read(GetSchoolsRequest.class).areaCode;
            GetSchoolsResponse response = new GetSchoolsResponse();
            response.schools = new ArrayList<>();
            for (ProvinceData p : data.provinces) {
                for (CityData c : p.cities) {
                    for (DistrictData d : c.districts) {
                        // A city's code also matches, so asking by city lists the schools of all
                        // its districts.
                        if (d.areaCode == areaCode || c.areaCode == areaCode) {
                            for (String name : d.schools) {
                                School school = new School();
                                school.name = name;
                                school.schoolId = schoolId(d, name);
                                response.schools.add(school);
                            }
                        }
                    }
                }
            }
            return response;
        });
        server.on("GetQARequest", call -> {
            GetQAResponse response = new GetQAResponse();
            response.lines = new ArrayList<>();
            for (QAData qa : data.qa) {
                QA line = new QA();
                line.question = qa.q;
                line.answer = qa.a;
                response.lines.add(line);
            }
            return response;
        });
    }
}
