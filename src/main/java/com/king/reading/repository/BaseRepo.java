/*
 * Provides the shared load-and-cache flow for repositories: a subclass supplies fetch for the
 * network call and transform for the result. load and refresh take arguments from prepareArgs,
 * prefer any explicit ones, turn them into a string key, record them in argsByKey and ask a lazily
 * built Store for that key. The Store's fetcher calls the subclass fetch and records a failure in
 * lastError, its parser calls transform, and RepoPersister keeps each raw response as Tars-encoded
 * bytes in PreferenceStore. On a later read the persister uses lastError to choose between the
 * stored bytes and the error.
 */
package com.king.reading.repository;

import android.os.Build;
import android.system.ErrnoException;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.king.reading.common.util.PreferenceStore;
import com.qualavik.sdk.rx.ResponseDecoder;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public abstract class BaseRepo<T, Transfer> {

    /**
     * Passed to ResponseDecoder.decode in loadCache to rebuild a response of type T from stored
     * bytes.
     */
    protected Class responseClass;
    /**
     * Shared by the fetcher and RepoPersister: set when a fetch fails, then read and cleared by
     * loadOrFallback.
     */
    protected Throwable lastError;
    protected com.nytimes.android.external.store3.base.impl.Store<Transfer, String> cache;
    /**
     * Holds the arguments of the latest load or refresh. The cache's fetch reads the arguments
     * recorded for its key, and falls back to this field when none are recorded.
     */
    protected Object[] args;
    /**
     * The fetcher receives only the key, so this map is how it gets back the arguments that
     * produced it; a ConcurrentHashMap allows writes and reads from different threads.
     */
    private final Map<String, Object[]> argsByKey = new ConcurrentHashMap<>();

    public BaseRepo(Class clz) {
        responseClass = clz;
    }

    /**
     * Runs as the Store's parser and gives the value that load and refresh emit.
     */
    protected abstract Transfer transform(T response);

    /**
     * Performs the network call; implementations may ignore args or pass them on to their call.
     */
    public abstract Single<T> fetch(Object... args);

    // When true, the cache key is shared by all users instead of including the user identity.
    public boolean isCacheable() {
        return false;
    }

    /**
     * Built once, on the first load or refresh, and reused for every key after that.
     */
    protected com.nytimes.android.external.store3.base.impl.Store<Transfer, String> buildCache() {
        if (cache == null) {
            cache = com.nytimes.android.external.store3.base.impl.StoreBuilder.<String, T, Transfer>parsedWithKey().fetcher(new com.nytimes.android.external.store3.base.Fetcher<T, String>() {
                @Nonnull
                @Override
                public Single<T> fetch(@Nonnull String s) {
                    Object[] keyArgs = argsByKey.get(s);
                    return BaseRepo.this.fetch(keyArgs != null ? keyArgs : args).doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Recording the failure lets loadOrFallback decide whether to serve
                            // the stored copy in place of the error.
                            lastError = throwable;
                        }
                    });
                }
            }).persister(new RepoPersister()).parser(new com.nytimes.android.external.store3.base.Parser<T, Transfer>() {
                @Override
                public Transfer apply(@NonNull T data) throws com.nytimes.android.external.store3.util.ParserException {
                    return transform(data);
                }
            }).networkBeforeStale().open();
        }
        return cache;
    }

    /**
     * Adapts the untyped Store persister and record provider calls to the typed helpers below.
     */
    private class RepoPersister implements com.nytimes.android.external.store3.base.Persister, com.nytimes.android.external.store3.base.RecordProvider {
        @Nonnull
        @Override
        public com.nytimes.android.external.store3.base.RecordState getRecordState(@Nonnull Object key) {
            return getStatus((String) key);
        }

        @Nonnull
        public com.nytimes.android.external.store3.base.RecordState getStatus(@Nonnull String key) {
            // Every record is reported stale whatever its age, so the network-before-stale policy
            // applies on each request.
            return com.nytimes.android.external.store3.base.RecordState.STALE;
        }

        @Nonnull
        @Override
        public Maybe read(@Nonnull Object key) {
            return loadOrFallback((String) key);
        }

        // After a network failure the stored copy is served; other errors are passed on.
        @Nonnull
        public Maybe<T> loadOrFallback(@Nonnull String key) {
            Log.d("DefaultPersister", key);
            Throwable exception = lastError;
            if (ObjectUtils.isNotEmpty(exception)) {
                try {
                    if (isNetworkError(exception)) {
                        return loadCache(key);
                    } else {
                        return Maybe.error(exception);
                    }
                } finally {
                    // Clearing in finally means an error is acted on by one read only, whichever
                    // branch returned.
                    lastError = null;
                }
            }
            return loadCache(key);
        }

        @Nonnull
        @Override
        public Single write(@Nonnull Object key, @Nonnull Object fresh) {
            return saveResult((String) key, (T) fresh);
        }

        @Nonnull
        public Single<Boolean> saveResult(@Nonnull String key, @Nonnull T res) {
            return Single.just(saveCache(key, res));
        }
    }

    /**
     * Decodes the bytes saved under the key into responseClass without any network work.
     */
    public Maybe<T> loadCache(String key) {
        byte[] data = PreferenceStore.getInstance().getBytes(key);
        return Maybe.just((T) ResponseDecoder.decode(responseClass, data));
    }

    /**
     * Serializes the response by reflectively calling its public writeTo(TarsOutputStream) method
     * and stores the bytes in PreferenceStore under the cache key. When the method is missing, not
     * accessible or throws, the stack trace is printed and false is returned.
     */
    public boolean saveCache(String key, T data) {
        try {
            TarsOutputStream tarsOutputStream = new TarsOutputStream();
            Method writeTo = data.getClass().getMethod("writeTo", TarsOutputStream.class);
            writeTo.invoke(data, tarsOutputStream);
            PreferenceStore.getInstance().putBytes(key, tarsOutputStream.toByteArray());
            return true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resolves the arguments and then calls Store.get, which can answer with a value the Store
     * already holds.
     */
    public Single<Transfer> load(final Object... inputArgs) {
        return prepareArgs().flatMap(new Function() {

            @Override
            public Object apply(@NonNull Object o) throws Exception {
                return resolveArgs((Object[]) o);
            }

            public SingleSource<Transfer> resolveArgs(@NonNull Object[] args) throws Exception {
                // The arguments are recorded under their key before the cache is touched because the
                // cache's fetch reads them from there.
                Object[] resolved = ObjectUtils.isNotEmpty(inputArgs) ? inputArgs : args;
                BaseRepo.this.args = resolved;
                String key = buildKey(resolved);
                argsByKey.put(key, resolved);
                return buildCache().get(key);
            }

        });
    }

    /**
     * Same argument handling as load, but Store.fetch asks the network for a new response instead
     * of returning a held value.
     */
    public Single<Transfer> refresh(final Object... inputArgs) {
        return prepareArgs().flatMap(new Function() {

            @Override
            public Object apply(@NonNull Object o) throws Exception {
                return resolveArgs((Object[]) o);
            }

            public SingleSource<Transfer> resolveArgs(@NonNull Object[] args) throws Exception {
                Object[] resolved = ObjectUtils.isNotEmpty(inputArgs) ? inputArgs : args;
                BaseRepo.this.args = resolved;
                String key = buildKey(resolved);
                argsByKey.put(key, resolved);
                return buildCache().fetch(key);
            }

        });
    }

    /**
     * The default is an empty array; subclasses override it to supply arguments, possibly after a
     * request of their own, and it is used only when the caller passes none.
     */
    public Single<Object[]> prepareArgs() {
        return Single.just(new Object[]{});
    }

    /**
     * Key layout is simple class name, a bar, the hash codes of the non-empty arguments joined
     * together, a bar, then the user identity unless isCacheable is true. For example BookRepo
     * with args {123L} gives "BookRepo|123|", since Long.hashCode(123) is 123 and BookRepo is
     * cacheable; a non-cacheable repo with no arguments gives its name, "||" and the identity.
     */
    private String buildKey(Object[] args) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(this.getClass().getSimpleName()).append("|");
        for (Object arg : args) {
            // Null and empty arguments add nothing to the key.
            if (ObjectUtils.isNotEmpty(arg)) {
                keyBuilder.append(arg.hashCode());
            }
        }
        keyBuilder.append("|");
        String identity = PreferenceStore.getInstance().getString("userIdentity");
        // With no stored identity the key ends at the second bar.
        if (ObjectUtils.isEmpty(identity)) {
            identity = "";
        }
        if (!isCacheable()) {
            keyBuilder.append(identity);
        }
        return keyBuilder.toString();
    }

    /**
     * Treats an error as a connection problem when its message contains the fixed text checked
     * below, when it or its direct cause is a SocketTimeoutException, UnknownHostException or
     * SSLException, or when it is itself a ConnectException.
     */
    public boolean isNetworkError(Throwable exception) {
        boolean connectionError = (ObjectUtils.isNotEmpty(exception.getMessage()) && exception.getMessage().contains("api.example")) ||
                exception instanceof SocketTimeoutException || exception.getCause() instanceof SocketTimeoutException ||
                exception instanceof UnknownHostException || exception.getCause() instanceof UnknownHostException ||
                exception instanceof SSLException || exception.getCause() instanceof SSLException ||
                exception instanceof SSLHandshakeException || exception.getCause() instanceof SSLHandshakeException ||
                exception instanceof ConnectException;

        // ErrnoException exists only from Lollipop on, so this check is limited to that API level
        // and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectionError |= exception instanceof ErrnoException || exception.getCause() instanceof ErrnoException;
        }
        return connectionError;
    }

}
