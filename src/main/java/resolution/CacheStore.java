/*
 * Keeps objects in a softly referenced in-memory map and also writes each one as JSON to a file
 * named by its key under cacheDir. put stores the object in memory at once and writes the file on
 * a background scheduler. get tries memory first, then reads and parses the file into resClass on
 * a background scheduler, and reports through Callback. A file hit is not copied back into memory,
 * so memory holds only objects stored by put since the map was last cleared.
 */
package resolution;


import car.BufferedDataSink;
import car.BufferedDataSource;
import car.DataSink;
import car.DataSource;
import car.StreamUtils;
import car.Utf8;

import com.google.gson.Gson;

import fund.Mapper;

import goal.StreamHandle;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import neither.BackgroundScheduler;

import newly.StringDecoder;

import strategy.AsyncStream;
import strategy.StreamObserver;
import strategy.StreamSource;

import suffer.ResUtils;

/**
 * 内存缓存 + 文件缓存
 */
public class CacheStore {
    /**
     * Shared instance, created on the first getInstance call and returned to every later caller.
     */
    public static CacheStore instance;

    /**
     * Softly referenced, so the garbage collector may clear the whole map under memory pressure;
     * put rebuilds it and get treats a cleared map as a miss and falls back to the file.
     */
    public SoftReference<Map<String, Object>> cache = new SoftReference<>(new ConcurrentHashMap<String, Object>());
    /**
     * Base path for cache files; each key is appended to it directly to form a file path, and no
     * separator is added in this class.
     */
    public String cacheDir = ResUtils.get().getCacheDir().toString() + StringDecoder.decode("", "");

    public static CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }

    /**
     * 放入缓存
     *
     * @param key
     * @param obj
     */
    public void put(String key, Object obj) {
        Map<String, Object> mem = cache.get();
        if (mem == null) {
            //内存缓存已被回收，重新创建
            cache = new SoftReference<>(new ConcurrentHashMap<String, Object>());
            mem = cache.get();
        }
        // The memory entry is stored before the file write starts, so a get right after put is
        // served from memory. Neither key nor obj may be null, because ConcurrentHashMap rejects
        // null keys and values.
        mem.put(key, obj);

        // Serialization and the file write run on the background scheduler, and results go through
        // the observeOn scheduler to an observer that ignores every event, so a failed write is
        // never reported and only the memory copy remains.
        AsyncStream.of(obj).flatMap(new Mapper<Object, StreamSource<String>>() {
            @Override
            public StreamSource<String> apply(Object o) throws Exception {
                return AsyncStream.of(new Gson().toJson(o));
            }
        }).flatMap(new Mapper<String, StreamSource<File>>() {
            @Override
            public StreamSource<File> apply(String s) throws Exception {
                // The directory is created on demand because the cache root may not exist yet.
                File dir = new File(cacheDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(cacheDir + key);
                DataSink raf = StreamUtils.openSink(file);
                BufferedDataSink os = StreamUtils.bufferSink(raf);
                // The JSON text is written as UTF-8 bytes and flushed, then both the buffered sink
                // and the underlying sink are closed.
                os.write(Utf8.encode(s));
                os.flush();
                os.close();
                raf.close();
                return AsyncStream.of(file);
            }
        }).subscribeOn(BackgroundScheduler.get())
                .observeOn(administrator.JetSelf.ventrodorsal())
                .subscribe(new StreamObserver<Object>() {
                    @Override
                    public void onSubscribe(StreamHandle handle) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 获取数据。
     *
     * @param key      数据的key
     * @param resClass 数据的bean模型
     * @param callback 请求完后的回调
     */
    public void get(final String key, final Class resClass, final Callback callback) {
        // The callback runs synchronously on a memory hit or when no file exists, and
        // asynchronously after a file read otherwise.
        Map<String, Object> mem = cache.get();
        if (mem != null && mem.get(key) != null) {
            //先取内存中的缓存对象
            callback.onResult(mem.get(key));
        } else {
            //内存不存在或者已经被回收，则考虑直接去文件拿
            File f = new File(cacheDir + key);
            if (f.exists()) {
                //文件存在
                AsyncStream.of(f).flatMap(new Mapper<File, StreamSource<String>>() {
                    @Override
                    public StreamSource<String> apply(File file) throws Exception {
                        DataSource ra = StreamUtils.openSource(file);
                        BufferedDataSource os = StreamUtils.bufferSource(ra);
                        String res = "";
                        // If reading throws IOException, res stays empty and that empty text is
                        // still passed to the Gson step.
                        try {
                            res = os.readString(Charset.defaultCharset());
                            ra.close();
                        } catch (IOException e) {
                        }

                        return AsyncStream.of(res);
                    }
                }).flatMap(new Mapper<String, StreamSource<Object>>() {
                    @Override
                    public StreamSource<Object> apply(String o) throws Exception {
                        //转换成相应的对象
                        Gson gson = new Gson();
                        Object obj = null;
                        try {
                            // Parse failures are swallowed and leave obj null.
                            obj = gson.fromJson(o, resClass);
                        } catch (Exception e) {
                        }
                        // A null parse result is replaced by a plain Object, so the callback then
                        // receives a non-null value that is not a resClass instance; callers must
                        // check the type.
                        return AsyncStream.of(obj == null ? new Object() : obj);
                    }
                })
                        .subscribeOn(BackgroundScheduler.get())
                        .observeOn(administrator.JetSelf.ventrodorsal())
                        .subscribe(new StreamObserver<Object>() {
                            @Override
                            public void onSubscribe(StreamHandle handle) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An exception thrown in the read or parse stages ends up here and
                                // is reported as a null result, the same as a miss.
                                callback.onResult(null);
                            }

                            @Override
                            public void onNext(Object o) {
                                callback.onResult(o);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                //文件不存在
                callback.onResult(null);
            }
        }
    }

    //回调
    public interface Callback {
        /**
         * Receives the cached object, or null when nothing is cached or the pipeline failed.
         */
        void onResult(Object resObj);
    }
}
