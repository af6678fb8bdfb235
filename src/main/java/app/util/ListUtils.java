/*
 * Null-safe list checks: a null list counts as empty.
 */
package app.util;

import java.util.List;

public class ListUtils {

    /**
     * 判断list是否非空
     */
    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }

    /**
     * 判断list是否为空
     */
    public static boolean isEmpty(List list) {

        return list == null || list.isEmpty();
    }

}
