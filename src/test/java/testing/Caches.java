/*
 * Replaces CacheManager's coroutine scope with a fresh one and then calls initialize again.
 */
package testing;

import java.lang.reflect.Field;

import app.cache.CacheManager;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import sun.misc.Unsafe;

/**
 * Robolectric ends every test's application with onTerminate, which stops CacheManager for good
 * (a device never calls it). Each test that caches frames gives it a new scope and opens it again.
 */
public final class Caches {
    private Caches() {
    }

    public static void reopen() throws Exception {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Field scope = CacheManager.class.getDeclaredField("scope");
        // Writes straight into CacheManager's static scope field at its base and offset, bypassing
        // reflection's checks. The new scope uses a SupervisorJob, so one failing child job does
        // not cancel the others, and it runs on the IO dispatcher.
        unsafe.putObject(unsafe.staticFieldBase(scope), unsafe.staticFieldOffset(scope),
                CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));
        CacheManager.INSTANCE.initialize();
    }
}
