// Installs the device stand-ins Robolectric lacks (see README): the MediaStore video provider for
// authority "media", and one shared storage tree holding the public folders (Movies, DCIM, ...) as
// on a phone. The MediaMetadataRetriever shadow is registered globally in
// src/test/resources/robolectric.properties.
package device;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import android.content.Context;

import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.Executor;

public final class DeviceStandIns {
    private DeviceStandIns() {
    }

    /**
     * Call in @Before: registers the MediaStore stand-in, makes sure external storage exists and
     * puts the public folders in it, so that what the app saves there is in the MediaStore, and
     * touches graphics once on the main thread.
     */
    public static void install() {
        Environment.getExternalStorageDirectory().mkdirs();
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        forgetFileProviderRoots();
        touchGraphics();
    }

    /**
     * With NATIVE graphics, the native runtime looks up its JNI classes (java.nio buffers,
     * FileDescriptor) on first use, and aborts the JVM when that first use is on a worker thread
     * (Glide's). A pixel copy here, on the main thread, makes the lookup happen first.
     */
    private static void touchGraphics() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    /**
     * FileProvider caches its roots statically; each test has a new storage folder, so the roots
     * a previous test cached would reject this test's files.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A folder in the device's shared storage, e.g. folder("DCIM/Camera"). */
    public static File folder(String relativePath) {
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
        dir.mkdirs();
        return dir;
    }

    /** Grants the media permissions the app checks (API 33+ and older sets). */
    public static void grantMediaPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * WorkManager as the manifest's initializer sets it up on a device (Robolectric doesn't run
     * that provider), running its tasks at once on the calling thread.
     */
    public static void initWorkManager(Context ctx) {
        Executor now = Runnable::run;
        SerialExecutor serial = new SerialExecutor(now);
        TaskExecutor tasks = new TaskExecutor() {
            // postToMainThread and the main-thread executor run work on whatever thread calls
            // them, not on the main looper as on a device.
            public void postToMainThread(Runnable r) { r.run(); }
            public Executor getMainThreadExecutor() { return now; }
            public void executeOnBackgroundThread(Runnable r) { serial.execute(r); }
            public SerialExecutor getBackgroundExecutor() { return serial; }
        };
        Configuration config = new Configuration.Builder().setExecutor(now).setTaskExecutor(now).build();
        // Passing true makes WorkManager keep its work database in memory, while on a device that
        // database is a file that outlives the process.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, config, tasks, true));
    }
}
