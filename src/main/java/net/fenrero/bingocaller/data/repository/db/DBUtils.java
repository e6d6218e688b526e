/*
 * Converts lists of ball numbers to and from one semicolon-separated string so they fit a single
 * text column.
 */
package net.fenrero.bingocaller.data.repository.db;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class DBUtils {
    public static final class BallTypeConverter {
        public static final BallTypeConverter INSTANCE = new BallTypeConverter();

        private BallTypeConverter() {
        }

        /**
         * A null or empty list gives ""; limit -1 means no truncation, so the "..." marker is
         * never added. Example: [3, 17, 42] becomes "3;17;42".
         */
        public final String intListToString(List<Integer> callList) {
            if (callList != null) {
                String joined = CollectionsKt.joinToString(callList, ";", "", "", -1, "...", null);
                if (joined != null) {
                    return joined;
                }
            }
            return "";
        }

        /**
         * Empty pieces are dropped, so "3;;17" gives [3, 17], and null or "" gives an empty list;
         * a piece that is not a number throws NumberFormatException.
         */
        public final List<Integer> stringListToInt(String calledBallsList) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            if (calledBallsList != null) {
                Iterable parts = (Iterable) StringsKt.split(calledBallsList, new char[]{';'}, false, 0);
                ArrayList<String> arrayList2 = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        arrayList2.add((String) part);
                    }
                }
                for (String str : arrayList2) {
                    // Entries containing "-" carry the number after the first "-"
                    if (StringsKt.contains(str, "-", false)) {
                        // Splitting "B-12" gives ["B", "12"], so 12 is added; "7-" throws because
                        // the second piece is empty.
                        arrayList.add(Integer.valueOf(Integer.parseInt(((String[]) ((Collection) StringsKt.split(str, new String[]{"-"}, false, 0)).toArray(new String[0]))[1])));
                    } else {
                        arrayList.add(Integer.valueOf(Integer.parseInt(str)));
                    }
                }
            }
            return arrayList;
        }
    }
}
