/*
 * Wraps a fixed array of enum constants as a list and answers membership and index questions from
 * each constant's ordinal instead of scanning the array. Those lookups rely on the constant with
 * ordinal n sitting at position n.
 */
package app.enums;

import lists.AbstractList;
import lists.ArrayHelper;

import runtime.Intrinsics;

import java.io.Serializable;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {

    /**
     * Stored as passed in, not copied; slot i is expected to hold the constant whose ordinal is i.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enums) {
        super();
        Intrinsics.checkNotNullParameter(enums, "entries");
        this.entries = enums;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // Looks only at the slot named by the element's ordinal and compares by identity, so a
        // constant from another enum with the same ordinal is not a member.
        return ((Enum) ArrayHelper.getOrNull(element.ordinal(), this.entries)) == element;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (i < 0 || i >= length) {
            // The index and the current size are both passed to the message builder, e.g. get(5)
            // on three entries reports 5 and 3.
            throw new IndexOutOfBoundsException(strings.Messages.indexMessage(i, length, "index: ", ", size: "));
        }
        return enumArr[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        // For a constant with ordinal 2 that sits in slot 2 this returns 2; any other object in
        // that slot gives -1.
        return ((Enum) ArrayHelper.getOrNull(ordinal, this.entries)) != element ? -1 : ordinal;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // Delegates to indexOf, because the ordinal-slot lookup can only ever find one position.
        return indexOf(element);
    }
}
