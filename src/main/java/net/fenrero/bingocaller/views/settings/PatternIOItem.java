/*
 * Immutable record of one pattern as it is exported or imported: a name, a description, the
 * pattern's states as a string, two flags and a UUID string. Moshi builds its JSON adapter from
 * the annotation. equals and hashCode use the same six fields, so equal items hash alike.
 */
package net.fenrero.bingocaller.views.settings;

import ktsupport.KtHelpers;

import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PatternIOItem {
   public final String name;
   public final String description;
   public final String states;
   public final boolean excludeBalls;
   public final boolean freeSpace;
   public final String patternUUID;

   /**
    * The four strings are null-checked here; the two flags are primitives and cannot be null.
    */
   public PatternIOItem(String name, String description, String states, boolean excludeBalls, boolean freeSpace, String patternUUID) {
      KtHelpers.checkNotNullParameter(name, "name");
      KtHelpers.checkNotNullParameter(description, "description");
      KtHelpers.checkNotNullParameter(states, "states");
      KtHelpers.checkNotNullParameter(patternUUID, "patternUUID");
      this.name = name;
      this.description = description;
      this.states = states;
      this.excludeBalls = excludeBalls;
      this.freeSpace = freeSpace;
      this.patternUUID = patternUUID;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the order name, description, states, excludeBalls, freeSpace,
      // patternUUID with multiplier 31. Each flag adds 1 when true and 0 when false before the
      // next multiply. patternUUID's hash is added last, with no further multiply.
      int result = this.name.hashCode() * 31;
      result = com.google.android.gms.internal.measurement.a_2.g(this.description, result, 31);
      result = com.google.android.gms.internal.measurement.a_2.g(this.states, result, 31);
      int excludeBallsHash = this.excludeBalls ? 1 : 0;
      result = (result + (excludeBallsHash != 0 ? 1 : excludeBallsHash)) * 31;
      int freeSpaceHash = this.freeSpace ? 1 : 0;
      result = (result + (freeSpaceHash == 0 ? freeSpaceHash : 1)) * 31;
      return this.patternUUID.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("PatternIOItem(name=")).append(this.name).append(", description=").append(this.description).append(", states=").append(this.states).append(", excludeBalls=").append(this.excludeBalls).append(", freeSpace=").append(this.freeSpace).append(", patternUUID=");
      return android.support.v4.media.a_2.n(builder, this.patternUUID, ")");
   }

   @Override
   public final boolean equals(Object o) {
      // Fields are compared in the same order hashCode uses, and the first difference returns
      // false.
      boolean equal = true;
      if (this == o) {
         return true;
      } else if (o instanceof PatternIOItem) {
         PatternIOItem other = (PatternIOItem)o;
         if (!KtHelpers.areEqual(this.name, other.name)) {
            return false;
         } else if (!KtHelpers.areEqual(this.description, other.description)) {
            return false;
         } else if (!KtHelpers.areEqual(this.states, other.states)) {
            return false;
         } else if (this.excludeBalls != other.excludeBalls) {
            return false;
         } else if (this.freeSpace != other.freeSpace) {
            return false;
         } else if (!KtHelpers.areEqual(this.patternUUID, other.patternUUID)) {
            equal = false;
         }

         return equal;
      } else {
         // Anything that is not a PatternIOItem, null included, is unequal.
         return false;
      }
   }
}
