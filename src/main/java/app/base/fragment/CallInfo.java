/*
 * Immutable value holding one call: the called number, a ball count and three display flags.
 * Equality, hashing and the text form are all built from every one of the five fields.
 */
package app.base.fragment;

public final class CallInfo {
    public final int call;
    public final boolean prefix;
    public final int ballCount;
    public final boolean showPopup;
    public final boolean showLingo;

    /**
     * The parameter order differs from the field order: ballCount comes second here, before
     * prefix, so positional calls must follow this signature.
     */
    public CallInfo(int call, int ballCount, boolean prefix, boolean showPopup, boolean showLingo) {
        this.call = call;
        this.prefix = prefix;
        this.ballCount = ballCount;
        this.showPopup = showPopup;
        this.showLingo = showLingo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallInfo)) {
            return false;
        }
        CallInfo callInfo = (CallInfo) obj;
        int i = callInfo.call;
        if (this.call != i) {
            return false;
        }
        if (this.prefix != callInfo.prefix) {
            return false;
        }
        if (this.ballCount != callInfo.ballCount) {
            return false;
        }
        if (this.showPopup != callInfo.showPopup) {
            return false;
        }
        return this.showLingo == callInfo.showLingo;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31, and Boolean.hashCode
        // gives 1231 for true and 1237 for false. For call=5, ballCount=0 and all flags false:
        // (5*31+1237)*31=43152, then ((0+43152)*31+1237)*31=41507419, and adding 1237 gives
        // 41508656. Larger values wrap on int overflow.
        int hash = (Integer.hashCode(this.call) * 31 + Boolean.hashCode(this.prefix)) * 31;
        int hash2 = ((Integer.hashCode(this.ballCount) + hash) * 31 + Boolean.hashCode(this.showPopup)) * 31;
        return Boolean.hashCode(this.showLingo) + hash2;
    }

    @Override
    public final String toString() {
        return "CallInfo(call=" + this.call + ", prefix=" + this.prefix + ", ballCount=" + this.ballCount + ", showPopup=" + this.showPopup + ", showLingo=" + this.showLingo + ")";
    }
}
