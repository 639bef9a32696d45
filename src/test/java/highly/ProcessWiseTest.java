package highly;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Downloads through the request client: the file the server sends is the file the caller finds. */
@RunWith(RobolectricTestRunner.class)
public class ProcessWiseTest {

    @Test
    public void chunkedDownloadIsWrittenBeforeSuccess() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setChunkedBody("file body", 4));
        server.start();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download");
        final boolean[] done = {false};
        ProcessWise.interrogator(RuntimeEnvironment.getApplication()).grenadier(dir.getPath(), "a.txt",
                server.url("/a.txt").toString(), "", new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                done[0] = true;
            }
        });
        for (int i = 0; i < 250 && !done[0]; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();
        assertEquals(true, done[0]);
        assertEquals("file body", new String(Files.readAllBytes(new File(dir, "a.txt").toPath()), "UTF-8"));
    }
}
