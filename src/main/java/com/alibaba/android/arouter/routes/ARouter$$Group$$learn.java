/*
 * Fills the route table with the twelve screens of the "learn" group, all activities, each keyed
 * by its full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The routes of group "learn", as ARouter's annotation processor writes them from the @Route
 * annotations.
 */
public class ARouter$$Group$$learn implements IRouteGroup {
  /**
   * Paths are matched whole, so "/learn/rolePlay" and "/learn/rolePlayDetail" are separate keys
   * with no link between them; deeper paths such as "/learn/break/detail" still belong to group
   * "learn", their first segment.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The break paths: the main screen, its detail and its sort list, all from the breakthrough
    // package.
    atlas.put("/learn/break", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.breakthrough.BreakThroughActivity.class, "/learn/break", "learn", null, -1, -2147483648));
    atlas.put("/learn/break/detail", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.breakthrough.BreakThroughDetailActivity.class, "/learn/break/detail", "learn", null, -1, -2147483648));
    atlas.put("/learn/break/sort", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.breakthrough.BreakThroughSortListActivity.class, "/learn/break/sort", "learn", null, -1, -2147483648));
    // /learn/listen and /learn/wordListen are separate entries that open different activities.
    atlas.put("/learn/listen", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.ListenActivity.class, "/learn/listen", "learn", null, -1, -2147483648));
    // The role-play screens: the entry, the unit choice, the detail, and the score screen under
    // /learn/rolePlayResult.
    atlas.put("/learn/rolePlay", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.roleplay.RolePlayingActivity.class, "/learn/rolePlay", "learn", null, -1, -2147483648));
    atlas.put("/learn/rolePlay/unit", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.roleplay.RolePlayingChoiceActivity.class, "/learn/rolePlay/unit", "learn", null, -1, -2147483648));
    atlas.put("/learn/rolePlayDetail", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.roleplay.RolePlayingDetailActivity.class, "/learn/rolePlayDetail", "learn", null, -1, -2147483648));
    atlas.put("/learn/rolePlayResult", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.roleplay.RolePlayScoreActivity.class, "/learn/rolePlayResult", "learn", null, -1, -2147483648));
    // The word-listen screens; its complete and result paths open ListenCompleteActivity and
    // ListenResultActivity, which share no path with /learn/listen.
    atlas.put("/learn/wordListen", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.WordListenActivity.class, "/learn/wordListen", "learn", null, -1, -2147483648));
    atlas.put("/learn/wordListen/complete", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.ListenCompleteActivity.class, "/learn/wordListen/complete", "learn", null, -1, -2147483648));
    atlas.put("/learn/wordListen/detail", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.WordListenDetailActivity.class, "/learn/wordListen/detail", "learn", null, -1, -2147483648));
    atlas.put("/learn/wordListen/result", RouteMeta.build(RouteType.ACTIVITY, com.king.reading.module.learn.ListenResultActivity.class, "/learn/wordListen/result", "learn", null, -1, -2147483648));
  }
}
