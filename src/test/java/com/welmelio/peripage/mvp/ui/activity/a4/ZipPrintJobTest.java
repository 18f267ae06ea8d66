/*
 * Exercises the archive selector screen: each test writes a real archive into the app's cache
 * directory (a plain zip with java.util.zip, a password-locked zip with zip4j, or a tar with
 * Commons Compress), opens ZipSeletorActivity on it through open(), then polls the RecyclerView
 * adapter's data until the unpacked entries appear. open() clears the shared unpack folder first,
 * so each test sees only its own files. The last test starts ZipHomeActivity from a share intent
 * instead and records which thread reads the shared stream.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsTestBase;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.FileEntity;
import com.welmelio.peripage.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.lingala.zip4j.core.ZipFile;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

/** Zip-archive print: the documents inside an opened archive are listed for printing; a locked one asks for its password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class ZipPrintJobTest extends CreativeJobsTestBase {

    @Test
    public void documentsInTheArchiveAreListed() throws Exception {
        File archive = new File(RuntimeEnvironment.getApplication().getCacheDir(), "papers.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            // Three entries go in, but the assertions below expect two, so the image entry is not
            // listed; the nested entry is listed by its last path segment, so docs/report.pdf
            // shows as report.pdf.
            for (String name : new String[]{"notes.txt", "docs/report.pdf", "photo.png"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(("content of " + name).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        ZipSeletorActivity selector = open(archive);
        BaseQuickAdapter<?, ?> list = listOf(selector);
        // Listing happens after setup returns, so the test polls the adapter's data for up to 5000
        // ms instead of reading it once.
        waitFor(() -> !list.getData().isEmpty(), 5000);

        assertEquals(2, list.getData().size());
        List<String> names = new ArrayList<>();
        for (Object entry : list.getData()) {
            names.add(((FileEntity) entry).getName());
        }
        // A null comparator sorts by natural String order, so the check does not depend on the
        // order in which the screen adds entries.
        names.sort(null);
        assertEquals(List.of("notes.txt", "report.pdf"), names);
    }

    @Test
    public void lockedArchiveAsksForItsPasswordThenLists() throws Exception {
        File plain = new File(RuntimeEnvironment.getApplication().getCacheDir(), "secret.txt");
        try (FileOutputStream out = new FileOutputStream(plain)) {
            out.write("secret".getBytes(StandardCharsets.UTF_8));
        }
        File archive = new File(RuntimeEnvironment.getApplication().getCacheDir(), "locked.zip");
        // zip4j parameters for standard zip encryption; the archive holds the single file
        // secret.txt under the password 1234.
        net.lingala.zip4j.model.ZipParameters parameters = new net.lingala.zip4j.model.ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(net.lingala.zip4j.util.Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword("1234");
        new ZipFile(archive).addFile(plain, parameters);

        ZipSeletorActivity selector = open(archive);
        View passwordPanel = selector.findViewById(R.id.llZipPsw);
        // A locked archive shows the password panel instead of a list, and the Print bar at the
        // bottom stays hidden until the archive is unlocked.
        waitFor(() -> passwordPanel.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, passwordPanel.getVisibility());
        assertFalse("no Print while locked", selector.findViewById(R.id.tvBottom).isShown());

        ((EditText) selector.findViewById(R.id.etPsw)).setText("1234");
        // The password typed must match the one set on the archive; after the tap the one entry is
        // listed and the password panel and field are hidden.
        tap(selector.findViewById(R.id.tvUnzip));
        BaseQuickAdapter<?, ?> list = listOf(selector);
        waitFor(() -> !list.getData().isEmpty(), 5000);
        assertEquals(1, list.getData().size());
        assertEquals(View.GONE, passwordPanel.getVisibility());
        assertFalse("the password field goes", selector.findViewById(R.id.etPsw).isShown());
    }

    @Test
    public void sameNamedDocumentOfATarArchiveIsWrittenAfreshNotJoined() throws Exception {
        File archive = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reports.tar");
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new FileOutputStream(archive))) {
            // Both entries share the base name report.txt, so they unpack to the same file; the
            // 2024 entry is written second and must replace the first entry's content rather than
            // be appended to it.
            for (String name : new String[]{"2023/report.txt", "2024/report.txt"}) {
                byte[] content = ("content of " + name).getBytes(StandardCharsets.UTF_8);
                TarArchiveEntry entry = new TarArchiveEntry(name);
                entry.setSize(content.length);
                tar.putArchiveEntry(entry);
                tar.write(content);
                tar.closeArchiveEntry();
            }
        }
        ZipSeletorActivity selector = open(archive);
        BaseQuickAdapter<?, ?> list = listOf(selector);
        // The poll also checks the content, because the list can fill before the second entry has
        // overwritten the file; contentOf gives an empty string while the file cannot be read, so
        // the poll simply keeps waiting.
        waitFor(() -> !list.getData().isEmpty() && "content of 2024/report.txt".equals(contentOf(list)), 5000);

        assertEquals("content of 2024/report.txt", contentOf(list));
    }

    @Test
    public void sharedArchiveIsCopiedOffTheMainThreadThenOpened() {
        // A one-element array lets the anonymous stream below record the reading thread into a
        // variable the test method can still read.
        Thread[] readOn = new Thread[1];
        Uri shared = Uri.parse("content://downloads/papers.zip");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(shared,
                new ByteArrayInputStream("archive bytes".getBytes(StandardCharsets.UTF_8)) {
                    @Override
                    public synchronized int read(byte[] buffer, int offset, int length) {
                        readOn[0] = Thread.currentThread();
                        return super.read(buffer, offset, length);
                    }
                });
        ZipHomeActivity home = Robolectric.buildActivity(ZipHomeActivity.class,
                new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, shared)).setup().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);

        // The copy of the shared stream must not run on the main looper's thread; the started
        // activity below must be the selector.
        assertNotSame(Looper.getMainLooper().getThread(), readOn[0]);
        assertEquals(ZipSeletorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static String contentOf(BaseQuickAdapter<?, ?> list) {
        try {
            // The first listed FileEntity's getData() is used as a file path; its bytes are
            // decoded as UTF-8 for the comparison.
            return new String(Files.readAllBytes(new File(((FileEntity) list.getData().get(0)).getData()).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The listed documents (the adapter's item count would include its empty view). */
    private static BaseQuickAdapter<?, ?> listOf(ZipSeletorActivity selector) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) selector.findViewById(R.id.recyclerView)).getAdapter();
    }

    /**
     * Opens the selector on the archive. It unpacks into a folder named by the clock, which starts
     * again with each test: an earlier test's unpacked files are removed first.
     */
    private static ZipSeletorActivity open(File archive) throws IOException {
        File unpacked = new File(FileUtil.getCompressDir());
        if (unpacked.exists()) {
            try (Stream<Path> paths = Files.walk(unpacked.toPath())) {
                // Reverse order visits children before their parents, so each folder is already
                // empty when it is deleted; the unpack root itself is kept.
                paths.sorted(Comparator.reverseOrder()).filter(path -> !path.equals(unpacked.toPath()))
                        .forEach(path -> path.toFile().delete());
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipSeletorActivity.class)
                .putExtra("filePath", archive.getPath());
        // setup() takes the activity through create, start and resume with the file path extra,
        // after which idle(300) is called before the screen is handed back.
        ZipSeletorActivity selector = Robolectric.buildActivity(ZipSeletorActivity.class, intent).setup().get();
        idle(300);
        return selector;
    }
}
