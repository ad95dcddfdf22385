/*
 * Robolectric tests for FileBackedCache and SdkActionRunnable, all built on the shared application
 * context. The cache test writes a value through the writer, waits on the cache's shared executor,
 * then reads back through the reader. The SDK test runs the runnable twice: once with a plain
 * context and a patch-info provider, and once with a live activity and a login listener.
 */
package com.quavidex.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.robust.MiPatchInfoProvider;
import com.xiaomi.gamecenter.sdk.robust.OneTrackImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cacheReturnsPutValuesAndFallsBackForMissingKeys() throws Exception {
        FileBackedCache cache = new FileBackedCache(context);
        cache.writer.put("level", "7");
        cache.writer.commit();
        // Blocks until an empty task submitted to the shared executor has run, so the read below
        // comes after the commit has had its turn there.
        FileBackedCache.executor.submit(() -> { }).get();
        assertEquals("7", cache.reader.get("level", "1"));
        // A key that was never put gives back the default passed in, here "1".
        assertEquals("1", cache.reader.get("coins", "1"));
        // The file name is hidden, so the write fails quietly and a new cache starts empty.
        assertNull(new FileBackedCache(context).reader.get("level", null));
    }

    @Test
    public void sdkActionsReachTheGameCenter() {
        MiPatchInfoProvider provider = new MiPatchInfoProvider();
        new SdkActionRunnable(context, provider).run();
        // In the shown code only OneTrackImpl.o0Oo0Oo sets OneTrackImpl.provider, so this checks
        // that the runnable passed the same provider through.
        assertSame(provider, OneTrackImpl.provider);

        // A one-slot array, because the lambda below cannot assign a local variable directly.
        int[] code = {0};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SdkActionRunnable(activity, (result, uid) -> code[0] = result).run();
        // The DialogUtils.o0Oo0Oo stub always reports LOGIN_FAILED, which is -102, with a null
        // uid.
        assertEquals(-102, code[0]);
    }
}
