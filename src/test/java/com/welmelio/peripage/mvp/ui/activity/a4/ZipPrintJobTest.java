package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsTestBase;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.FileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.lingala.zip4j.core.ZipFile;

/** J27 zip-archive print: the documents inside an opened archive are listed for printing; a locked one asks for its password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ZipPrintJobTest extends CreativeJobsTestBase {

    @Test
    public void documentsInTheArchiveAreListed() throws Exception {
        File archive = new File(RuntimeEnvironment.getApplication().getCacheDir(), "papers.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            for (String name : new String[]{"notes.txt", "docs/report.pdf", "photo.png"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(("content of " + name).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        ZipSeletorActivity selector = open(archive);
        RecyclerView list = selector.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);

        assertEquals(2, list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (Object entry : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((FileEntity) entry).getName());
        }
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
        net.lingala.zip4j.model.ZipParameters parameters = new net.lingala.zip4j.model.ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(net.lingala.zip4j.util.Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword("1234");
        new ZipFile(archive).addFile(plain, parameters);

        ZipSeletorActivity selector = open(archive);
        View passwordPanel = selector.findViewById(R.id.llZipPsw);
        waitFor(() -> passwordPanel.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, passwordPanel.getVisibility());

        ((EditText) selector.findViewById(R.id.etPsw)).setText("1234");
        tap(selector.findViewById(R.id.tvUnzip));
        RecyclerView list = selector.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, passwordPanel.getVisibility());
    }

    private static ZipSeletorActivity open(File archive) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipSeletorActivity.class)
                .putExtra("filePath", archive.getPath());
        ZipSeletorActivity selector = Robolectric.buildActivity(ZipSeletorActivity.class, intent).setup().get();
        idle(300);
        return selector;
    }
}
