/*
 * Repository tests that call each repository the way the screens do, against the shared test
 * server. Before each test, a new user is created and given book 2001 through the profile update,
 * and a BookRepo is built over that user. Most other repositories are built on either that
 * BookRepo or the UserRepository. The await helper blocks on each Single through TestServer.await,
 * so every call finishes before its assertion runs.
 */
package com.king.reading.repository;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.upstream.DataSource;
import com.king.reading.App;
import com.king.reading.TestServer;
import com.king.reading.ddb.Book;
import com.king.reading.ddb.Course;
import com.king.reading.ddb.GetPlayBookResponse;
import com.king.reading.ddb.GetPushMessageResponse;
import com.king.reading.ddb.GetReadAfterMeGameBoardResponse;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.common.player.PlayerDataSourceFactory;
import com.king.reading.injector.AppModule;
import com.king.reading.injector.ImageCacheFactory;
import com.king.reading.ddb.Mission;
import com.king.reading.ddb.Page;
import com.king.reading.ddb.PushMessage;
import com.king.reading.ddb.ReadAfterMe;
import com.king.reading.ddb.Score;
import com.king.reading.ddb.Unit;
import com.king.reading.ddb.Word;
import com.king.reading.model.ItemInfo;
import com.king.reading.model.PageBundle;
import com.king.reading.model.ReadingRecord;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The repositories as the screens call them, for a logged-in user with a book, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    /**
     * Shared singleton, re-read before each test after a fresh user has been created.
     */
    private UserRepository userRepo;
    private BookRepo bookRepo;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void logInWithBook() {
        TestServer.newUser();
        userRepo = UserRepository.getInstance();
        // The book is chosen the way the version screens choose it: through the profile.
        await(userRepo.updateUserInfo("", "", 2001L, 0L, 0, ""));
        bookRepo = new BookRepo(userRepo);
    }

    /**
     * TestServer.await takes a Maybe, so each Single is converted before waiting.
     */
    private static <T> T await(Single<T> single) {
        return TestServer.await(single.toMaybe());
    }

    private Unit unit(int index) {
        // Refreshes the book on every call and takes the unit at the given index from the first
        // module.
        return await(bookRepo.refresh()).getModules().get(0).units.get(index);
    }

    @Test
    public void usingBookComesWithModulesAndKey() {
        Book book = await(bookRepo.refresh());
        assertEquals(2001L, book.getBase().bookID);
        assertEquals(2, book.getModules().size());
        // The book carries its resource key pair, and that key is what later decrypts the page
        // media.
        assertEquals(301, book.getSecKeyPair().resourceID);
        assertFalse(book.getSecKeyPair().secKey.isEmpty());
    }

    @Test
    public void pagesOfARange() {
        // The page range is inclusive: asking for 1 to 2 returns two pages, and 1 to 1 returns one
        // page, as in the media test below.
        PageBundle bundle = await(new PageRepo(bookRepo, userRepo).getPages(1, 2));
        assertEquals(2, bundle.pages.size());
        assertFalse(bundle.pages.get(0).lines.isEmpty());
        assertEquals(301, bundle.keyPair.resourceID);
    }

    @Test
    public void wordsAndPlayBooksOfAUnit() {
        Unit unit = unit(0);
        List<Word> words = await(new UnitWordsRepository(bookRepo).refresh(unit.unitID));
        assertEquals("hello", words.get(0).word);
        GetPlayBookResponse playBooks = await(new PlayBookRepo(bookRepo).refresh(unit.unitID));
        assertFalse(playBooks.playBooks.isEmpty());
        assertFalse(playBooks.playBooks.get(0).getLines().isEmpty());
    }

    @Test
    public void submittedScoreShowsInInfoAndGameBoard() {
        ReadAfterMeRepo readAfterMe = new ReadAfterMeRepo(userRepo);
        ReadAfterMe before = await(readAfterMe.refresh());
        Mission mission = before.parts.get(0).getMissions().get(0);
        assertEquals(0, before.totalStar);

        // Submits three stars for the first mission of the first part, together with that
        // mission's word count.
        TestServer.await(readAfterMe.submitScore(mission.words.size(), new Score(mission.missionID, 3)));

        ReadAfterMe after = await(readAfterMe.refresh());
        // A new user starts at zero stars, so after one three-star score both the total and the
        // mission show 3.
        assertEquals(3, after.totalStar);
        assertEquals(3, after.parts.get(0).getMissions().get(0).otainedStar);
        GetReadAfterMeGameBoardResponse board = await(new ReadAfterMeRepository(bookRepo).refresh());
        assertEquals(3, board.getPlayers().get(0).getOtainedStar());
    }

    @Test
    public void readNoticeLosesItsPushCount() {
        PushMessageRepo push = new PushMessageRepo();
        NotificationRepo notices = new NotificationRepo(push);
        List<ReadingRecord> records = await(notices.reload());
        // The record's chapterIndex serves as the notice id, and the push count key is
        // "notificationId." plus that id.
        int id = records.get(0).chapterIndex;
        assertTrue(hasCountFor(await(push.refresh()), id));

        GetPushMessageResponse counts = await(notices.markReadAndFetch(id));
        // markReadAndFetch returns counts already without the notice, and a fresh refresh agrees
        // with it.
        assertFalse(hasCountFor(counts, id));
        assertFalse(hasCountFor(await(push.refresh()), id));
    }

    private static boolean hasCountFor(GetPushMessageResponse response, int id) {
        for (PushMessage message : response.counts) {
            if (message.pushKey.equals("notificationId." + id)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void activitiesArePaged() {
        ActivityListRepository activities = new ActivityListRepository();
        // reload starts from the first page with no arguments; loadPage then fetches the next
        // page.
        List<ItemInfo> first = await(activities.reload(new Object[0]));
        List<ItemInfo> second = await(activities.loadPage());
        // Pages of ten, as the app's lists take them: the server's twelve in two pages.
        assertEquals(10, first.size());
        assertEquals(2, second.size());
        assertFalse(first.get(0).content.equals(second.get(0).content));
    }

    @Test
    public void coursesAddedAndRemoved() {
        CourseListRepo all = new CourseListRepo();
        Course course = await(all.refresh()).get(0);
        CourseRepository mine = new CourseRepository();
        assertTrue(await(mine.refresh()).isEmpty());

        // Action 1 adds the course to the user's list and action 2 removes it again, as the two
        // checks that follow show.
        await(all.updateCourse(1, course.courseID));
        assertEquals(course.courseID, await(mine.refresh()).get(0).courseID);
        await(all.updateCourse(2, course.courseID));
        assertTrue(await(mine.refresh()).isEmpty());
    }

    @Test
    public void cacheAnswersWhenServerIsUnreachable() throws Exception {
        BannerRepo banners = new BannerRepo();
        int count = await(banners.refresh(1)).size();
        // With the server stopped, the second refresh can only be answered by what the first call
        // cached.
        TestServer.get().stop();
        try {
            assertEquals(count, await(banners.refresh(1)).size());
        } finally {
            // Restarting in finally keeps the server up for later tests even when the assertion
            // fails.
            TestServer.get().start();
        }
    }

    @Test
    public void pageImageAndAudioDecryptWithTheBookKey() throws Exception {
        Book book = await(bookRepo.refresh());
        Page page = await(new PageRepo(bookRepo, userRepo).getPages(1, 1)).pages.get(0);
        String key = book.getSecKeyPair().secKey;

        // The page images' decoder as the app builds it.
        EncryptedFileLoader<GifBitmapWrapper> images = ImageCacheFactory.provideImageCache(new AppModule(App.getInstance()));
        images.setKey(key);
        // Decoding at Target.SIZE_ORIGINAL keeps the image at its stored 300 by 420 pixels.
        Bitmap image = images.decode(download(page.encryptImageURL), Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get().getBitmapResource().get();
        assertEquals(300, image.getWidth());
        assertEquals(420, image.getHeight());

        DataSource audio = new PlayerDataSourceFactory(key).createDataSource();
        // open returns the decrypted length, which sizes the buffer for a single full read.
        long length = audio.open(Uri.fromFile(download(page.lines.get(0).encryptSoundURL)));
        byte[] wav = new byte[(int) length];
        assertEquals(length, audio.read(wav, 0, wav.length));
        // A correctly decrypted WAV begins with "RIFF" at byte 0 and has "WAVE" at byte 8.
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(wav, 8, 4, "US-ASCII"));
    }

    private static File download(String url) throws Exception {
        // Temp files are created per download and never deleted; the whole response body is read
        // into memory before being written.
        File file = File.createTempFile("media", null);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            Files.write(file.toPath(), response.body().bytes());
        }
        return file;
    }
}
