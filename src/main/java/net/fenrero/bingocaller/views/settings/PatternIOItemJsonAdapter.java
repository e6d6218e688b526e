/*
 * Reads and writes PatternIOItem as a JSON object with the keys name, description, states,
 * excludeBalls, freeSpace and patternUUID. The constructor asks the given Moshi for one String
 * adapter and one boolean adapter, and every field in both directions goes through these two.
 * fromJson accepts the keys in any order and builds the item only once all six have arrived.
 * toJson writes them back in the fixed order.
 */
package net.fenrero.bingocaller.views.settings;

import jsonerrors.JsonErrors;

import jsonnames.NameOptions;

import kcollections.EmptySet;

import ktsupport.KtHelpers;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

public final class PatternIOItemJsonAdapter extends JsonAdapter {
   /**
    * Each name's index in this list is the case number selectName returns in fromJson, so
    * reordering the list means renumbering the switch.
    */
   public final NameOptions options;
   /**
    * Shared by the four string fields; booleanAdapter serves both flags.
    */
   public final JsonAdapter stringAdapter;
   public final JsonAdapter booleanAdapter;

   public PatternIOItemJsonAdapter(Moshi moshi) {
      KtHelpers.checkNotNullParameter(moshi, "moshi");
      NameOptions names = NameOptions.of("name", "description", "states", "excludeBalls", "freeSpace", "patternUUID");
      this.options = names;
      EmptySet noAnnotations = EmptySet.INSTANCE;
      JsonAdapter adapter = moshi.adapter(String.class, noAnnotations, "name");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, noAnnotations, "excludeBalls");
      this.booleanAdapter = adapter;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder(35)).append("GeneratedJsonAdapter(").append("PatternIOItem").append(')');
      String text = builder.toString();
      KtHelpers.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
      return text;
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      KtHelpers.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String name = null;
      String description = null;
      String states = null;
      Boolean excludeBalls = null;
      Boolean freeSpace = null;
      String patternUUID = null;

      // Keys may come in any order. A repeated key overwrites the earlier value, and an unknown
      // key (case -1) is skipped together with its value.
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            continue;
         case 0:
            name = (String)this.stringAdapter.fromJson(reader);
            // An explicit JSON null fails at once with unexpectedNull. A key that never appears is
            // caught only after endObject, with missingProperty.
            if (name == null) {
               throw JsonErrors.unexpectedNull("name", "name", reader);
            }
            continue;
         case 1:
            description = (String)this.stringAdapter.fromJson(reader);
            if (description == null) {
               throw JsonErrors.unexpectedNull("description", "description", reader);
            }
            continue;
         case 2:
            states = (String)this.stringAdapter.fromJson(reader);
            if (states == null) {
               throw JsonErrors.unexpectedNull("states", "states", reader);
            }
            continue;
         case 3:
            excludeBalls = (Boolean)this.booleanAdapter.fromJson(reader);
            if (excludeBalls == null) {
               throw JsonErrors.unexpectedNull("excludeBalls", "excludeBalls", reader);
            }
            continue;
         case 4:
            freeSpace = (Boolean)this.booleanAdapter.fromJson(reader);
            if (freeSpace == null) {
               throw JsonErrors.unexpectedNull("freeSpace", "freeSpace", reader);
            }
            continue;
         case 5:
            patternUUID = (String)this.stringAdapter.fromJson(reader);
            if (patternUUID == null) {
               throw JsonErrors.unexpectedNull("patternUUID", "patternUUID", reader);
            }
            continue;
         default:
            continue;
         }
      }

      reader.endObject();
      // Checks run in field order, so the first absent field is the one reported; for {"name":"A"}
      // the error names description.
      if (name == null) {
         throw JsonErrors.missingProperty("name", "name", reader);
      } else if (description == null) {
         throw JsonErrors.missingProperty("description", "description", reader);
      } else if (states == null) {
         throw JsonErrors.missingProperty("states", "states", reader);
      } else if (excludeBalls == null) {
         throw JsonErrors.missingProperty("excludeBalls", "excludeBalls", reader);
      } else {
         boolean excludeBallsValue = excludeBalls;
         if (freeSpace == null) {
            throw JsonErrors.missingProperty("freeSpace", "freeSpace", reader);
         } else {
            boolean freeSpaceValue = freeSpace;
            if (patternUUID == null) {
               throw JsonErrors.missingProperty("patternUUID", "patternUUID", reader);
            } else {
               return new PatternIOItem(name, description, states, excludeBallsValue, freeSpaceValue, patternUUID);
            }
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) {
      // The cast makes a value of any other type fail with ClassCastException before anything is
      // written.
      toJson(writer, (PatternIOItem) value);
   }

   public final void toJson(JsonWriter writer, PatternIOItem item) {
      // A null item is rejected; the message points callers to nullSafe for nullable values.
      if (item == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Keys are written in the same order as the options list, with both flags boxed for the
         // boolean adapter.
         writer.beginObject();
         writer.name("name");
         JsonAdapter stringAdapter = this.stringAdapter;
         stringAdapter.toJson(writer, item.name);
         writer.name("description");
         stringAdapter.toJson(writer, item.description);
         writer.name("states");
         stringAdapter.toJson(writer, item.states);
         writer.name("excludeBalls");
         Boolean excludeBalls = item.excludeBalls;
         JsonAdapter booleanAdapter = this.booleanAdapter;
         booleanAdapter.toJson(writer, excludeBalls);
         writer.name("freeSpace");
         booleanAdapter.toJson(writer, item.freeSpace);
         writer.name("patternUUID");
         stringAdapter.toJson(writer, item.patternUUID);
         // closes the object scope
         writer.promoteValueToName = false;
         writer.close(3, 5, '}');
      }
   }
}
