/*
 * Runs a polling loop that, whenever the pool's item list is non-empty, calls onRelease on the
 * listener while holding the thread's lock, and otherwise sleeps 100 ms before checking again. The
 * listener is reachable only through a weak reference, so this thread does not keep it alive and
 * skips the call once it has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public final class CacheReleaseThread extends Thread {
    public final ReleaseQueue pool;
    public final ReentrantLock lock;
    public volatile WeakReference<ReleaseListener> listenerWeakReference;
    public final boolean running;

    public CacheReleaseThread(ReleaseQueue pool, ReleaseListener listener){
        this.pool = pool;
        this.lock = new ReentrantLock();
        this.listenerWeakReference = new WeakReference<>(listener);
        this.running = true;
    }

    @Override
    public final void run() {
        super.run();
        // running is final and set to true, so this loop has no exit of its own.
        while(running){
            if(pool.items == null || pool.items.size() == 0){
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }else{

                lock.lock();
                try{
                    if(listenerWeakReference != null && listenerWeakReference.get() != null) {
                        listenerWeakReference.get().onRelease();
                    }
                }finally {
                    lock.unlock();
                }

            }
        }

    }
}
