// Part of the stand-in server (see StandInServer): the read-after-me ("break through") missions and
// each user's best stars per mission, kept in memory, and the calls about them:
// GetReadAfterMeInfoRequest, PostReadAfterMeScoreRequest, GetReadAfterMeGameBoardRequest,
// GetAchievementRequest.
package standin;

import com.king.reading.ddb.*;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Progress {
    static final int STARS_PER_MISSION = 3;

    /** One user's stars: the best per mission, and how many were gained on which day. */
    static class Record {
        final Accounts.Account user;
        final Map<Integer, Integer> best = new HashMap<>();
        final Map<LocalDate, Integer> gained = new HashMap<>();

        Record(Accounts.Account user) {
            this.user = user;
        }

        int total() {
            int sum = 0;
            for (int stars : best.values()) {
                sum += stars;
            }
            return sum;
        }

        int completed() {
            int count = 0;
            for (int stars : best.values()) {
                count += stars > 0 ? 1 : 0;
            }
            return count;
        }

        int today() {
            return gained.getOrDefault(LocalDate.now(), 0);
        }

        String name() {
            if (!user.nickname.isEmpty()) {
                return user.nickname;
            }
            String phone = user.phone == null ? "" : user.phone;
            return phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
        }
    }

    private final Content content;
    private final Map<Long, Record> records = new HashMap<>();

    Progress(Content content) {
        this.content = content;
    }

    /**
     * Stars for a score. The app's BreakThroughActivity sends the star count it worked out
     * (1..3); a score above 3 is read as a 0..100 score: 90 → 3, 75 → 2, 60 → 1, else 0.
     */
    static int stars(int score) {
        if (score <= STARS_PER_MISSION) {
            return Math.max(0, score);
        }
        return score >= 90 ? 3 : score >= 75 ? 2 : score >= 60 ? 1 : 0;
    }

    private Record record(Accounts.Account user) {
        return records.computeIfAbsent(user.userId, id -> new Record(user));
    }

    private Content.MissionData mission(int missionID) throws StandInServer.Failure {
        for (Content.PartData part : content.book.parts) {
            for (Content.MissionData mission : part.missions) {
                if (mission.missionID == missionID) {
                    return mission;
                }
            }
        }
        throw new StandInServer.Failure(300101, "关卡不存在");
    }

    private static String appraise(int total, int possible) {
        if (total == 0) {
            return "还没有星星，快来闯关吧！";
        }
        int percent = 100 * total / possible;
        return percent >= 80 ? "太棒了，继续保持！" : percent >= 40 ? "表现不错，再接再厉！" : "已经起步，继续加油！";
    }

    private ReadAfterMe readAfterMe(Record record) {
        ReadAfterMe result = new ReadAfterMe();
        result.parts = new ArrayList<>();
        int missions = 0;
        for (Content.PartData data : content.book.parts) {
            Part part = new Part();
            part.title = data.title;
            part.missions = new ArrayList<>();
            for (Content.MissionData m : data.missions) {
                List<MissionItem> items = new ArrayList<>();
                for (int i = 0; i < m.words.size(); i++) {
                    String word = m.words.get(i);
                    items.add(new MissionItem(content.url(content.missionPath(m, i, ".png")),
                            content.soundUrl(content.missionPath(m, i, ".wav")), word, Media.millis(word), m.missionID * 100 + i + 1));
                }
                part.missions.add(new Mission(m.missionID, m.title, record.best.getOrDefault(m.missionID, 0),
                        STARS_PER_MISSION, items, 0));
                missions++;
            }
            result.parts.add(part);
        }
        result.totalStar = record.total();
        result.completedMission = record.completed();
        result.todayStar = record.today();
        result.appraise = appraise(result.totalStar, missions * STARS_PER_MISSION);
        return result;
    }

    void register(StandInServer server) {
        server.on("GetReadAfterMeInfoRequest", call -> {
            GetReadAfterMeInfoRequest request = call.read(GetReadAfterMeInfoRequest.class);
            Accounts.Account user = call.user();
            content.book(request.bookID);
            synchronized (this) {
                GetReadAfterMeInfoResponse response = new GetReadAfterMeInfoResponse();
                response.readAfterMe = readAfterMe(record(user));
                response.secKeyPair = content.secKeyPair();
                return response;
            }
        });
        server.on("PostReadAfterMeScoreRequest", call -> {
            PostReadAfterMeScoreRequest request = call.read(PostReadAfterMeScoreRequest.class);
            Accounts.Account user = call.user();
            content.book(request.bookID);
            mission(request.result.missionID);
            int stars = stars(request.result.score);
            synchronized (this) {
                Record record = record(user);
                int before = record.best.getOrDefault(request.result.missionID, 0);
                record.best.put(request.result.missionID, Math.max(stars, before));
                if (stars > before) {
                    record.gained.merge(LocalDate.now(), stars - before, Integer::sum);
                }
            }
            return null;
        });
        server.on("GetAchievementRequest", call -> {
            Accounts.Account user = call.user();
            synchronized (this) {
                GetAchievementResponse response = new GetAchievementResponse();
                response.totalStar = record(user).total();
                return response;
            }
        });
        server.on("GetReadAfterMeGameBoardRequest", call -> {
            // The app shows row 0 as the user's own row, then the ranking: own row first.
            Accounts.Account user = call.user();
            synchronized (this) {
                List<Record> ranked = new ArrayList<>();
                for (Record record : records.values()) {
                    if (!record.best.isEmpty()) {
                        ranked.add(record);
                    }
                }
                ranked.sort((a, b) -> a.total() != b.total() ? b.total() - a.total()
                        : a.completed() != b.completed() ? b.completed() - a.completed()
                        : Long.compare(a.user.userId, b.user.userId));
                Record own = record(user);
                int ownRank = ranked.indexOf(own) + 1;
                GetReadAfterMeGameBoardResponse response = new GetReadAfterMeGameBoardResponse();
                response.players = new ArrayList<>();
                response.players.add(player(ownRank == 0 ? ranked.size() + 1 : ownRank, own));
                for (int i = 0; i < ranked.size() && i < 50; i++) {
                    response.players.add(player(i + 1, ranked.get(i)));
                }
                return response;
            }
        });
    }

    private static Player player(int rank, Record record) {
        Player player = new Player();
        player.rank = rank;
        player.name = record.name();
        player.otainedStar = record.total();
        player.completedMission = record.completed();
        return player;
    }
}
