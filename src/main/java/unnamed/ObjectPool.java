/*
 * Bounded stack of reusable PooledObject instances. acquire pops an idle object, or creates one
 * through the factory and ties it to this pool by a weak reference, and resets it either way.
 * release resets the object and pushes it back through recycle while the pool is still reachable.
 * recycle silently drops objects once the pool is at capacity.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class ObjectPool<P extends ObjectPool.PooledObject> {

    public interface ObjectFactory<P extends PooledObject> {
        P create();
    }

    public static abstract class PooledObject {
        /**
         * Weak, so a pooled object never keeps its pool alive; once the pool is collected, release
         * only resets.
         */
        private WeakReference<ObjectPool> poolRef = null;

        public abstract void reset();

        void setObjectPool(ObjectPool objectPool) {
            poolRef = new WeakReference<>(objectPool);
        }

        public void release() {
            reset();
            if (poolRef != null) {
                ObjectPool objectPool = poolRef.get();
                if (objectPool != null) {
                    objectPool.recycle(this);
                }
            }
        }
    }

    private Object[] pool;
    private int size = 0;
    private int capacity;
    private ObjectFactory<P> factory;

    public ObjectPool(ObjectFactory<P> factory, int capacity) {
        this.capacity = capacity;
        this.factory = factory;
        pool = new Object[this.capacity];
    }

    public ObjectPool(ObjectFactory<P> factory) {
        this(factory, 100);
    }

    public synchronized P acquire() {
        PooledObject object = null;
        if (size == 0) {
            object = factory.create();
            object.setObjectPool(this);
        } else {
            object = (P) pool[--size];
        }
        object.reset();
        return (P) object;
    }

    public synchronized void recycle(P obj) {
        if (obj == null) {
            return;
        }
        if (size < capacity) {
            pool[size++] = obj;
        }
    }
}
