/*
 * Plain stand-in for the JPush SDK (a push service; not served): nothing is pushed. Tags and the
 * stopped flag are only kept, so the app's calls run and its push switch can be read back.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean stopped;
    private static Set<String> tags = new HashSet<>();

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = new HashSet<>(newTags);
    }

    public static Set<String> getTags() {
        return tags;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }
}
