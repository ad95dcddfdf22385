package com.quavidex.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileBackedCache {

    public final Object lock = new Object();

    public ConcurrentHashMap<String, String> cache;
    public Context context;
    public CacheReader reader;
    public CacheWriter writer;
    public static final String FILE_NAME = StringUtils.decode(new byte[]{}, new byte[]{});

    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public class CacheReader {
        public String get(String key, String fallback) {
            synchronized (FileBackedCache.this.lock) {
                String value = FileBackedCache.this.getCache().get(key);
                if (value == null) {
                    value = fallback;
                }
                return value;
            }
        }
    }

    public class CacheWriter {
        // Serializes the whole map to the private file on the background executor
        public void commit() {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    FileBackedCache fileBackedCache = FileBackedCache.this;
                    synchronized (fileBackedCache.lock) {
                        ObjectOutputStream objectOutputStream = null;
                        OutputStream fileOutput = null;
                        try {
                            fileOutput = fileBackedCache.context.openFileOutput(FileBackedCache.FILE_NAME, Context.MODE_PRIVATE);
                            objectOutputStream = new ObjectOutputStream(fileOutput);
                            objectOutputStream.writeObject(fileBackedCache.getCache());
                        } catch (Throwable writeError) {
                            // Write failures are ignored; only close what was opened
                            try {
                                if (objectOutputStream != null) {
                                    objectOutputStream.close();
                                } else if (fileOutput != null) {
                                    fileOutput.close();
                                }
                            } catch (Throwable closeError) {
                            }
                            return;
                        }
                        try {
                            objectOutputStream.close();
                        } catch (Throwable closeError) {
                        }
                    }
                }
            });
        }

        public void put(String key, String value) {
            synchronized (FileBackedCache.this.lock) {
                FileBackedCache.this.getCache().put(key, value);
            }
        }
    }

    public FileBackedCache(Context context) {
        this.context = context;
        this.cache = new ConcurrentHashMap<>();
        this.reader = new CacheReader();
        this.writer = new CacheWriter();
        synchronized (this.lock) {
            File streamPath = this.context.getFileStreamPath(FILE_NAME);
            if (streamPath != null) {
                try {
                    if (streamPath.exists()) {
                        this.cache = readMap(streamPath);
                    }
                    if (this.cache == null) {
                        this.cache = new ConcurrentHashMap<>();
                    }
                } catch (Exception e) {
                    if (this.cache == null) {
                        this.cache = new ConcurrentHashMap<>();
                    }
                } catch (Throwable error) {
                    if (this.cache == null) {
                        this.cache = new ConcurrentHashMap<>();
                    }
                    throw error;
                }
            }
            if (this.cache == null) {
                this.cache = new ConcurrentHashMap<>();
            }
        }
    }

    // Returns null when the file cannot be read or holds no ConcurrentHashMap
    public static ConcurrentHashMap<String, String> readMap(File file) {
        ObjectInputStream objectInputStream = null;
        InputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            objectInputStream = new ObjectInputStream(fileInputStream);
            Object readObject = objectInputStream.readObject();
            if (readObject != null && (readObject instanceof ConcurrentHashMap)) {
                ConcurrentHashMap<String, String> concurrentHashMap = (ConcurrentHashMap) readObject;
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                }
                return concurrentHashMap;
            }
        } catch (Throwable readError) {
            // Any read failure is treated as a missing cache
        }
        try {
            if (objectInputStream != null) {
                objectInputStream.close();
            } else if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
        }
        return null;
    }

    public final ConcurrentHashMap<String, String> getCache() {
        synchronized (this.lock) {
            if (this.cache == null) {
                this.cache = new ConcurrentHashMap<>();
            }
            return this.cache;
        }
    }
}
