/*
 * Flattens a Book into two-level lists for display. Each module becomes a group and each of its
 * units an item, with page ranges rendered as text such as P3-10. The unit builder and the
 * role-play builder differ only in that the role-play one filters units and drops empty groups.
 * The page builder also keeps the numeric range on each item.
 */
package com.king.reading.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.common.collect.Lists;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.Module;
import com.king.reading.ddb.Unit;

import java.util.List;

public class BookConverter {
    public static List<UnitGroup> buildUnitGroups(Book book) {
        List<UnitGroup> groups = Lists.newArrayList();
        for (Module module : book.modules) {
            List<UnitItem> items = Lists.newArrayList();
            // Only the first group is selectable, since groups is empty only while the first
            // module is handled. Units are added to items after the group already holds that list,
            // and the group sees those additions.
            UnitGroup group = new UnitGroup(groups.size() == 0, module.title + "  " + module.name, formatPageRange(module.pageRange.start, module.pageRange.end), items);
            for (Unit unit : module.units) {
                items.add(new UnitItem(unit.coverURL, unit.title + unit.name, formatPageRange(unit.pageRange.start, unit.pageRange.end), unit.unitID));
            }
            groups.add(group);
        }
        return groups;
    }

    public static List<UnitGroup> buildRolePlayGroups(Book book) {
        List<UnitGroup> groups = Lists.newArrayList();
        for (Module module : book.modules) {
            List<UnitItem> items = Lists.newArrayList();
            UnitGroup group = new UnitGroup(groups.size() == 0, module.title + "  " + module.name, formatPageRange(module.pageRange.start, module.pageRange.end), items);
            for (Unit unit : module.units) {
                if (unit.canRolePlay != 0)
                    items.add(new UnitItem(unit.coverURL, unit.title + unit.name, formatPageRange(unit.pageRange.start, unit.pageRange.end), unit.unitID));
            }
            // Groups without role-play units are skipped. If the first module has none, the next
            // module still sees an empty groups list and becomes the selectable one.
            if (ObjectUtils.isNotEmpty(items)) groups.add(group);
        }
        return groups;
    }

    private static String formatPageRange(int start, int end) {
        return "P" + start + "-" + end;
    }

    public static List<PageGroup> buildPageGroups(Book book) {
        List<PageGroup> groups = Lists.newArrayList();
        for (Module module : book.modules) {
            List<Book2> items = Lists.newArrayList();
            PageGroup group = new PageGroup(false, false, module.title + "  " + module.name, formatPageRange(module.pageRange.start, module.pageRange.end), items);
            for (Unit unit : module.units) {
                items.add(new Book2(false, false, unit.title + unit.name, formatPageRange(unit.pageRange.start, unit.pageRange.end), unit.pageRange.start, unit.pageRange.end));
            }
            groups.add(group);
        }
        return groups;
    }
}
