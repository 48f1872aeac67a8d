/*
 * Sends log messages to logcat and, when a writer thread exists and is running, also queues
 * timestamped lines that it appends to a log file in external storage. Every public method funnels
 * into printLog, which drops everything while logging is disabled; info and the one-argument error
 * build their tag from the calling frame. The writer thread owns the file stream and drains a
 * bounded queue. setEnabled(false) stops it by clearing its running flag and interrupting its
 * blocked take.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 日志类。
 */
public class Logger {
    private static final String logDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static volatile boolean enabled = true;
    private static volatile String tag = "MovieCut";
    /**
     * 日志缓冲
     */
    private static volatile LogWriter writer;
    /**
     * SimpleDateFormat is not thread-safe, so formatTime locks on it when several threads log.
     */
    private static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static String formatTime(Date date) {
        synchronized (timeFormat) {
            return timeFormat.format(date);
        }
    }

    private static volatile String logPath = logDir;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
        // Clearing running before interrupting means the thread, once woken out of queue.take,
        // sees the flag off and leaves its loop.
        if (!enabled && writer != null) {
            LogWriter oldWriter = writer;
            oldWriter.stopWriting();
            oldWriter.interrupt();
        }
    }

    public static void info(String message) {
        printLog(Log.INFO, buildCallerTag(), message);
    }

    public static void debug(String tag, String message) {
        printLog(Log.DEBUG, tag, message);
    }

    public static void error(String message) {
        printLog(Log.ERROR, buildCallerTag(), message);
    }

    public static void error(String errorTag, String message) {
        printLog(Log.ERROR, errorTag, message);
    }

    public static void errorWithException(String errorTag, String message, Exception e) {
        StringBuilder sb = new StringBuilder();
        sb.append(message).append("\r\n");
        sb.append(Log.getStackTraceString(e));
        printLog(Log.ERROR, errorTag, sb.toString());
    }

    private static void printLog(int priority, String threadTag, String message) {
        if (!enabled) {
            return;
        }
        Log.println(priority, threadTag, message);
        writeToFile(priority, threadTag, message);
    }

    private static void writeToFile(int priority, String logTag, String message) {
        if (writer != null) {
            LogWriter threadWriter = writer;
            if (threadWriter.isRunning()) {
                StringBuilder sb = new StringBuilder();
                // Priorities other than the five handled, such as Log.ASSERT, keep the letter A.
                String level = "A";
                switch (priority) {
                    case Log.DEBUG:
                        level = "D";
                        break;
                    case Log.INFO:
                        level = "I";
                        break;
                    case Log.VERBOSE:
                        level = "V";
                        break;
                    case Log.WARN:
                        level = "W";
                        break;
                    case Log.ERROR:
                        level = "E";
                        break;
                }
                // Each line reads "<time> E/<tag> <message>" and ends in CRLF, with the time as
                // yyyy-MM-dd HH:mm:ss.
                sb.append(String.format("%s %s/%s %s\r\n", formatTime(new Date()), level, logTag, message));
                threadWriter.enqueue(sb.toString());
            }
        }
    }

    /**
     * 生成输出的日志tag
     */
    private static String buildCallerTag() {
        if (!enabled) {
            return null;
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // On Android, index 4 steps past the frames of the stack capture, this method and the info
        // or error call, reaching their caller. Calling this from any other depth picks the wrong
        // frame.
        StackTraceElement traceElement = stackTrace[4];
        String threadTag = Logger.tag;
        if (TextUtils.isEmpty(threadTag)) {
            // Without a configured tag the result is Class.method; with one it is
            // tag/Class.method:line.
            return String.format("%s.%s", traceElement.getClassName(), traceElement.getMethodName());
        } else {
            return String.format("%s/%s.%s:%s", threadTag, traceElement.getClassName(), traceElement.getMethodName(), traceElement.getLineNumber() + "");
        }
    }

    static class LogWriter extends Thread {
        private volatile boolean running;
        /**
         * Holds at most 1000 pending lines; enqueue uses offer, which drops a line rather than
         * blocking the logging thread when the queue is full.
         */
        private ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<>(1000);
        /**
         * The directory is captured from logPath when the writer is constructed, so later changes
         * to logPath do not move it.
         */
        private String dir = logPath;
        private FileOutputStream stream;

        @Override
        public void run() {
            // Set before openLogFile, so messages logged while the file opens, such as its path,
            // are accepted by enqueue.
            running = true;
            // Open next file
            while (running && openLogFile()) {
                try {
                    while (running) {
                        try {
                            String log = queue.take();
                            if (log == null || log.length() <= 0) {
                                continue;
                            }
                            byte[] bytes = log.getBytes("UTF-8");
                            stream.write(bytes);
                            stream.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Also reached when openLogFile fails, so isRunning turns false and writeToFile stops
            // queuing.
            running = false;
        }

        private void stopWriting() {
            running = false;
        }

        private boolean isRunning() {
            return running;
        }

        private void enqueue(String message) {
            if (!running || message == null || message.length() <= 0) {
                return;
            }
            queue.offer(message);
        }

        private boolean openLogFile() {
            File folder = new File(dir);
            if (!folder.exists()) {
                if (folder.mkdirs()) {
                    info("Create log folder success!");
                }
            }
            if (folder.exists()) {
                // Colons are replaced with dashes because the time becomes part of the file name,
                // giving KYyyyy-MM-dd HH-mm-ss.log.
                String fileDir = String.format("%s/KY%s.log", dir, formatTime(new Date()).replace(':', '-'));
                File logFile = new File(fileDir);
                info(fileDir);
                // 文件名重复的时候，删除文件，重新写
                if (!logFile.exists() || logFile.delete()) {
                    try {
                        if (!logFile.createNewFile()) {
                            throw new IOException("File create filed");
                        }
                        stream = new FileOutputStream(logFile);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached when deletion, creation or opening fails; the method then returns false
                // and run ends.
                error("Log file create failed!");
            } else {
                error("Create log folder failed!");
            }
            return false;
        }
    }
}
