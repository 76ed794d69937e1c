/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache, not served by any registry): the video
 * cache behind App.getProxy. The real library serves videos through a local HTTP proxy that writes
 * what the player reads into a disk cache. This one has no proxy: getProxyUrl hands back the cached
 * file when a video is already on disk, and otherwise the original URL, while it downloads the
 * video into the cache in the background for the next time. The cache keeps at most 512 MB (the
 * library's default), dropping the least recently used files first.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;
    private static final String DOWNLOAD_SUFFIX = ".download";

    private final File cacheDir;
    /** One download at a time, so several holders binding at once do not fight for bandwidth. */
    private final ExecutorService downloader = Executors.newSingleThreadExecutor();
    private final Set<String> queued = Collections.synchronizedSet(new HashSet<String>());

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getApplicationContext().getExternalCacheDir() != null
                ? context.getApplicationContext().getExternalCacheDir()
                : context.getApplicationContext().getCacheDir(), "video-cache");
    }

    /**
     * The URL to play: the cached file's URI when this URL's video is fully cached, else the URL
     * itself (an http(s) one is then queued for caching).
     */
    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = cacheFile(url);
        if (cached.isFile()) {
            // Marks it as recently used for the size trimming.
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (queued.add(url)) {
            downloader.execute(() -> {
                try {
                    download(url, cached);
                } finally {
                    queued.remove(url);
                }
            });
        }
        return url;
    }

    private void download(String url, File target) {
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return;
        }
        File partial = new File(target.getPath() + DOWNLOAD_SUFFIX);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            long expected = connection.getContentLengthLong();
            long written = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                }
            }
            // A cut-off transfer is not kept as a whole video.
            if ((expected < 0 || written == expected) && partial.renameTo(target)) {
                trim();
            }
        } catch (IOException e) {
            // Not cached this time: the original URL keeps being used.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (partial.exists()) {
                partial.delete();
            }
        }
    }

    /** Deletes the least recently used files until the cache fits in MAX_CACHE_SIZE. */
    private void trim() {
        File[] files = cacheDir.listFiles(file -> file.isFile() && !file.getName().endsWith(DOWNLOAD_SUFFIX));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length && total > MAX_CACHE_SIZE; i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }

    /** The cache file of a URL: the MD5 of the URL, keeping the URL path's extension. */
    private File cacheFile(String url) {
        String path = Uri.parse(url).getPath();
        String extension = "";
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
                extension = path.substring(dot);
            }
        }
        return new File(cacheDir, md5(url) + extension);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
