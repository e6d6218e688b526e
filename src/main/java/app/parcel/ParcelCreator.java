/*
 * Rebuilds Parcelable objects of many unrelated types through one Parcelable.Creator, and the int
 * given at construction decides which type an instance handles. Kinds 0 to 12 read the SafeParcel
 * layout, where each value has a header carrying its field id inside a block bounded by an end
 * offset, so fields can come in any order and unknown ids are skipped. Kinds 13 to 15, 26, 27 and
 * the default read plain values in a fixed order that must match the writer's order. The other
 * kinds pass the Parcel to the target type's own constructor, and kinds 21 and 23 then read one
 * more value. newArray maps each kind to the same type.
 */
package app.parcel;

import state.IntPairParcel;
import state.ParcelIntArray;
import state.ParcelIntArrays;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.m0;
import androidx.fragment.app.q0_2;
import androidx.versionedparcelable.ParcelImpl;

import card.BingoCardModel;
import card.ReceiptParcel;
import card.SessionParcel;
import card.StateParcel;
import cell.BingoCell;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzahp;
import com.google.android.gms.internal.firebase_auth_api.zzahr;

import intrinsics.Intrinsics;
import saved.ParcelWithInt;
import values.ParcelIdValue;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both switches. Values 0 to 28 have their own case, and any other
     * value, negative ones included, takes the default branch.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Locals are named after the SafeParcel field ids they are read from.
        switch (this.kind) {
            case 0: {
                // Reads the object header and returns the offset where this object's data ends.
                // The loop below stops at that offset.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field8 = null;
                String field6 = null;
                String field10 = null;
                String field11 = null;
                boolean field5 = false;
                boolean field7 = false;
                int field9 = 0;
                // Each pass reads one field header and dispatches on its id. An id seen twice
                // keeps the last value read.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            field1 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            field7 = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 8:
                            field8 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 9:
                            field9 = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 10:
                            field10 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 11:
                            field11 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            // An unknown id is skipped by the length in its header, so a writer
                            // with extra fields still parses.
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                // Checks that reading stopped exactly at the end offset, so a malformed field
                // length fails here instead of corrupting later reads.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Fields missing from the parcel keep their defaults of null, false or 0. For
                // example, a parcel holding only ids 2 and 9 gives field2 and field9 set and
                // everything else at its default.
                return new UserInfoParcel(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11);
            }
            case 1: {
                int validateObjectHeader2 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int readHeader2 = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader2) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader2);
                    } else {
                        field1 = SafeParcelReader.createString(parcel, readHeader2);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader2);
                // Only id 1 is kept; every other id is skipped, so an empty block yields a parcel
                // with a null string.
                return new SingleStringParcel(field1);
            }
            case 2: {
                int validateObjectHeader3 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < validateObjectHeader3) {
                    int readHeader3 = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader3);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readHeader3);
                        } else {
                            field2 = SafeParcelReader.createString(parcel, readHeader3);
                        }
                    } else {
                        field1 = SafeParcelReader.createString(parcel, readHeader3);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader3);
                // Ids 1 and 2 go to the two constructor arguments in id order; anything else is
                // skipped.
                return new TwoStringParcel(field1, field2);
            }
            case 3: {
                int validateObjectHeader4 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field4 = null;
                String field6 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int readHeader4 = SafeParcelReader.readHeader(parcel);
                    int fieldId2 = SafeParcelReader.getFieldId(readHeader4);
                    // Id 3 is not handled here, so a value written under it is skipped like any
                    // unknown field.
                    if (fieldId2 != 1) {
                        if (fieldId2 != 2) {
                            if (fieldId2 != 4) {
                                if (fieldId2 != 5) {
                                    if (fieldId2 != 6) {
                                        SafeParcelReader.skipUnknownField(parcel, readHeader4);
                                    } else {
                                        field6 = SafeParcelReader.createString(parcel, readHeader4);
                                    }
                                } else {
                                    field5 = SafeParcelReader.readBoolean(parcel, readHeader4);
                                }
                            } else {
                                field4 = SafeParcelReader.createString(parcel, readHeader4);
                            }
                        } else {
                            field2 = SafeParcelReader.createString(parcel, readHeader4);
                        }
                    } else {
                        field1 = SafeParcelReader.createString(parcel, readHeader4);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader4);
                // The boolean from id 5 is passed last, after the id 6 string, so the constructor
                // order differs from the id order.
                return new ProviderParcel(field1, field2, field4, field6, field5);
            }
            case 4: {
                int validateObjectHeader5 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field4 = null;
                long field3 = 0;
                while (parcel.dataPosition() < validateObjectHeader5) {
                    int readHeader5 = SafeParcelReader.readHeader(parcel);
                    int fieldId3 = SafeParcelReader.getFieldId(readHeader5);
                    if (fieldId3 != 1) {
                        if (fieldId3 != 2) {
                            if (fieldId3 != 3) {
                                if (fieldId3 != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readHeader5);
                                } else {
                                    field4 = SafeParcelReader.createString(parcel, readHeader5);
                                }
                            } else {
                                // Id 3 is read as a long and passed third, between the id 2 and id
                                // 4 strings.
                                field3 = SafeParcelReader.readLong(parcel, readHeader5);
                            }
                        } else {
                            field2 = SafeParcelReader.createString(parcel, readHeader5);
                        }
                    } else {
                        field1 = SafeParcelReader.createString(parcel, readHeader5);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader5);
                return new ParcelEntry(field1, field2, field3, field4);
            }
            case 5: {
                int validateObjectHeader6 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < validateObjectHeader6) {
                    int readHeader6 = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader6) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader6);
                    } else {
                        field1 = SafeParcelReader.createString(parcel, readHeader6);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader6);
                // Same layout as kind 1, with id 1 as the only field read.
                return new TokenParcel(field1);
            }
            case 6: {
                int validateObjectHeader7 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                zzahp field4 = null;
                long field3 = 0;
                while (parcel.dataPosition() < validateObjectHeader7) {
                    int readHeader7 = SafeParcelReader.readHeader(parcel);
                    int fieldId4 = SafeParcelReader.getFieldId(readHeader7);
                    if (fieldId4 != 1) {
                        if (fieldId4 != 2) {
                            if (fieldId4 != 3) {
                                if (fieldId4 != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, readHeader7);
                                } else {
                                    // The nested object under id 4 is built by that type's own
                                    // CREATOR from the same parcel, inside this object's bounds.
                                    field4 = SafeParcelReader.createParcelable(parcel, readHeader7, zzahp.CREATOR);
                                }
                            } else {
                                field3 = SafeParcelReader.readLong(parcel, readHeader7);
                            }
                        } else {
                            field2 = SafeParcelReader.createString(parcel, readHeader7);
                        }
                    } else {
                        field1 = SafeParcelReader.createString(parcel, readHeader7);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader7);
                // The long from id 3 stays 0 when absent, and the nested object stays null.
                return new TimedParcel(field1, field2, field3, field4);
            }
            case 7: {
                int validateObjectHeader8 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < validateObjectHeader8) {
                    int readHeader8 = SafeParcelReader.readHeader(parcel);
                    int fieldId5 = SafeParcelReader.getFieldId(readHeader8);
                    if (fieldId5 != 1) {
                        if (fieldId5 != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readHeader8);
                        } else {
                            field2 = SafeParcelReader.createString(parcel, readHeader8);
                        }
                    } else {
                        field1 = SafeParcelReader.createString(parcel, readHeader8);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader8);
                // Ids 1 and 2 fill the two strings; other ids are skipped.
                return new PairParcel(field1, field2);
            }
            case 8: {
                int validateObjectHeader9 = SafeParcelReader.validateObjectHeader(parcel);
                boolean field5 = false;
                boolean field4 = false;
                String field2 = null;
                String field3 = null;
                Uri uri = null;
                while (parcel.dataPosition() < validateObjectHeader9) {
                    int readHeader9 = SafeParcelReader.readHeader(parcel);
                    int fieldId6 = SafeParcelReader.getFieldId(readHeader9);
                    // This kind starts at id 2; an id 1 field is skipped as unknown.
                    if (fieldId6 != 2) {
                        if (fieldId6 != 3) {
                            if (fieldId6 != 4) {
                                if (fieldId6 != 5) {
                                    SafeParcelReader.skipUnknownField(parcel, readHeader9);
                                } else {
                                    field5 = SafeParcelReader.readBoolean(parcel, readHeader9);
                                }
                            } else {
                                field4 = SafeParcelReader.readBoolean(parcel, readHeader9);
                            }
                        } else {
                            field3 = SafeParcelReader.createString(parcel, readHeader9);
                        }
                    } else {
                        field2 = SafeParcelReader.createString(parcel, readHeader9);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader9);
                // The object is filled through its fields instead of a constructor, so a field not
                // assigned here keeps whatever the no-argument constructor set.
                UriParcel uriParcel = new UriParcel();
                uriParcel.name = field2;
                uriParcel.uriString = field3;
                uriParcel.removeName = field4;
                uriParcel.removeUri = field5;
                // TextUtils.isEmpty is true for null and "", and in both cases the local uri,
                // which is never assigned, leaves the result null. Only a non-empty id 3 string is
                // parsed with Uri.parse.
                uriParcel.uri = !TextUtils.isEmpty(field3) ? Uri.parse(uriParcel.uriString) : uri;
                return uriParcel;
            }
            case 9: {
                int validateObjectHeader10 = SafeParcelReader.validateObjectHeader(parcel);
                // Every field is skipped, so the result does not depend on what the block holds,
                // and the header and end check still consume the block.
                while (parcel.dataPosition() < validateObjectHeader10) {
                    int readHeader10 = SafeParcelReader.readHeader(parcel);
                    SafeParcelReader.getFieldId(readHeader10);
                    SafeParcelReader.skipUnknownField(parcel, readHeader10);
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader10);
                // Always a fresh EmptyParcel, with nothing taken from the parcel.
                return new EmptyParcel();
            }
            case 10: {
                int validateObjectHeader11 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field5 = null;
                zzahr field4 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < validateObjectHeader11) {
                    int readHeader11 = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader11)) {
                        case 1:
                            field1 = SafeParcelReader.createString(parcel, readHeader11);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, readHeader11);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, readHeader11);
                            break;
                        case 4:
                            // Id 4 holds a nested object read with its type's CREATOR; ids 1 to 3
                            // and 5 to 7 are strings.
                            field4 = SafeParcelReader.createParcelable(parcel, readHeader11, zzahr.CREATOR);
                            break;
                        case 5:
                            field5 = SafeParcelReader.createString(parcel, readHeader11);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(parcel, readHeader11);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, readHeader11);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader11);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader11);
                // The seven values are passed in id order 1 to 7, nested object included.
                return new ExtendedParcel(field1, field2, field3, field4, field5, field6, field7);
            }
            case 11: {
                int validateObjectHeader12 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < validateObjectHeader12) {
                    int readHeader12 = SafeParcelReader.readHeader(parcel);
                    int fieldId7 = SafeParcelReader.getFieldId(readHeader12);
                    if (fieldId7 != 1) {
                        if (fieldId7 != 2) {
                            if (fieldId7 != 3) {
                                if (fieldId7 != 4) {
                                    if (fieldId7 != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, readHeader12);
                                    } else {
                                        // Id 5 is the only boolean here; it stays false when
                                        // absent.
                                        field5 = SafeParcelReader.readBoolean(parcel, readHeader12);
                                    }
                                } else {
                                    field4 = SafeParcelReader.createString(parcel, readHeader12);
                                }
                            } else {
                                field3 = SafeParcelReader.createString(parcel, readHeader12);
                            }
                        } else {
                            field2 = SafeParcelReader.createString(parcel, readHeader12);
                        }
                    } else {
                        field1 = SafeParcelReader.createString(parcel, readHeader12);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader12);
                // The four strings from ids 1 to 4 come first and the boolean last.
                return new FlagParcel(field1, field2, field3, field4, field5);
            }
            case 12: {
                int validateObjectHeader13 = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < validateObjectHeader13) {
                    int readHeader13 = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader13) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader13);
                    } else {
                        field1 = SafeParcelReader.createString(parcel, readHeader13);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader13);
                // Same single-string layout as kinds 1 and 5.
                return new NameParcel(field1);
            }
            case 13: {
                // Plain positional layout with no headers, so the reads must follow the writer's
                // order exactly.
                IntPairParcel intPairParcel = new IntPairParcel();
                intPairParcel.first = parcel.readInt();
                intPairParcel.second = parcel.readInt();
                // Only a stored 1 gives true; 0 or any other int gives false.
                intPairParcel.flag = parcel.readInt() == 1;
                return intPairParcel;
            }
            case 14: {
                ParcelIntArray parcelIntArray = new ParcelIntArray();
                parcelIntArray.position = parcel.readInt();
                parcelIntArray.direction = parcel.readInt();
                parcelIntArray.gapAfter = parcel.readInt() == 1;
                // The int is a length prefix for the array that follows.
                int readInt = parcel.readInt();
                // A length of 0 or below reads no array data and leaves gaps unassigned.
                if (readInt > 0) {
                    int[] gaps = new int[readInt];
                    // readIntArray needs the array's length to match the length written, which the
                    // prefix provides.
                    parcel.readIntArray(gaps);
                    parcelIntArray.gaps = gaps;
                }
                return parcelIntArray;
            }
            case 15: {
                ParcelIntArrays parcelIntArrays = new ParcelIntArrays();
                parcelIntArrays.anchorPosition = parcel.readInt();
                parcelIntArrays.visiblePosition = parcel.readInt();
                int readInt2 = parcel.readInt();
                // The size is stored even when it is 0 or negative, while the array is only read
                // for a positive size.
                parcelIntArrays.offsetsSize = readInt2;
                if (readInt2 > 0) {
                    int[] offsets = new int[readInt2];
                    parcel.readIntArray(offsets);
                    parcelIntArrays.offsets = offsets;
                }
                // The second array has its own length prefix, read only after the first array's
                // data has been consumed.
                int readInt3 = parcel.readInt();
                parcelIntArrays.lookupSize = readInt3;
                if (readInt3 > 0) {
                    int[] lookup = new int[readInt3];
                    parcel.readIntArray(lookup);
                    parcelIntArrays.lookup = lookup;
                }
                // Three booleans follow, each true only for a stored 1.
                parcelIntArrays.reverse = parcel.readInt() == 1;
                parcelIntArrays.fromEnd = parcel.readInt() == 1;
                parcelIntArrays.mirrored = parcel.readInt() == 1;
                // ParcelIntArray's class loader is used to resolve the list elements, which are
                // read last.
                parcelIntArrays.items = parcel.readArrayList(ParcelIntArray.class.getClassLoader());
                return parcelIntArrays;
            }
            case 16:
                return new BingoCell(parcel);
            case 17:
                // Throws with the parameter name "in" when the parcel is null, before the
                // constructor runs.
                Intrinsics.checkNotNullParameter(parcel, "in");
                return new SessionParcel(parcel);
            case 18: {
                Intrinsics.checkNotNull(parcel);
                ReceiptParcel receiptParcel = new ReceiptParcel(parcel);
                // Every receipt rebuilt from a parcel is flagged as restored after its constructor
                // has read its data.
                receiptParcel.restored = true;
                return receiptParcel;
            }
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "in");
                return new BingoCardModel(parcel);
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "in");
                return new StateParcel(parcel);
            case 21: {
                ParcelIdValue parcelIdValue = new ParcelIdValue(parcel);
                // Read after the constructor's own reads. readValue returns a boxed value, and
                // anything other than an Integer or null fails the cast.
                parcelIdValue.value = (Integer) parcel.readValue(ParcelIdValue.class.getClassLoader());
                return parcelIdValue;
            }
            case 22:
                return new ParcelImpl(parcel);
            case 23: {
                ParcelWithInt parcelWithInt = new ParcelWithInt(parcel);
                // One trailing int follows the constructor's reads.
                parcelWithInt.value = parcel.readInt();
                return parcelWithInt;
            }
            case 24:
                return new androidx.fragment.app.b_2(parcel);
            case 25:
                return new androidx.fragment.app.c_2(parcel);
            case 26: {
                f0_2 savedEntry = new f0_2();
                // A string and then an int, in this order.
                savedEntry.a = parcel.readString();
                savedEntry.b = parcel.readInt();
                return savedEntry;
            }
            case 27: {
                // e, f and r are given initial values and then overwritten by the reads below, so
                // the final values come from the parcel.
                m0 managerState = new m0(0);
                managerState.e = null;
                managerState.f = new ArrayList();
                managerState.r = new ArrayList();
                // The eight reads go a to s in this order, which must match the writer.
                managerState.a = parcel.createStringArrayList();
                managerState.b = parcel.createStringArrayList();
                // Elements of c use the CREATOR of the kind 24 type, r uses kind 25's and s uses
                // kind 26's.
                managerState.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                managerState.d = parcel.readInt();
                managerState.e = parcel.readString();
                managerState.f = parcel.createStringArrayList();
                managerState.r = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                managerState.s = parcel.createTypedArrayList(f0_2.CREATOR);
                return managerState;
            }
            case 28:
                return new q0_2(parcel);
            default: {
                // Reached for any kind not listed above. It reads three Parcelables, a fourth
                // Parcelable and then an int.
                com.google.android.material.datepicker.p startMonth = (com.google.android.material.datepicker.p) parcel.readParcelable(com.google.android.material.datepicker.p.class.getClassLoader());
                com.google.android.material.datepicker.p endMonth = (com.google.android.material.datepicker.p) parcel.readParcelable(com.google.android.material.datepicker.p.class.getClassLoader());
                com.google.android.material.datepicker.p openMonth = (com.google.android.material.datepicker.p) parcel.readParcelable(com.google.android.material.datepicker.p.class.getClassLoader());
                com.google.android.material.datepicker.e_2 validator = (com.google.android.material.datepicker.e_2) parcel.readParcelable(com.google.android.material.datepicker.e_2.class.getClassLoader());
                int readInt4 = parcel.readInt();
                // The third value read is passed fourth and the fourth value read is passed third,
                // so the constructor order differs from the read order.
                return new com.google.android.material.datepicker.b_2(startMonth, endMonth, validator, openMonth, readInt4);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Must map each kind to the same type createFromParcel builds for that kind. The new array
        // is empty, and a negative length throws NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                return new UserInfoParcel[i];
            case 1:
                return new SingleStringParcel[i];
            case 2:
                return new TwoStringParcel[i];
            case 3:
                return new ProviderParcel[i];
            case 4:
                return new ParcelEntry[i];
            case 5:
                return new TokenParcel[i];
            case 6:
                return new TimedParcel[i];
            case 7:
                return new PairParcel[i];
            case 8:
                return new UriParcel[i];
            case 9:
                return new EmptyParcel[i];
            case 10:
                return new ExtendedParcel[i];
            case 11:
                return new FlagParcel[i];
            case 12:
                return new NameParcel[i];
            case 13:
                return new IntPairParcel[i];
            case 14:
                return new ParcelIntArray[i];
            case 15:
                return new ParcelIntArrays[i];
            case 16:
                return new BingoCell[i];
            case 17:
                return new SessionParcel[i];
            case 18:
                return new ReceiptParcel[i];
            case 19:
                return new BingoCardModel[i];
            case 20:
                return new StateParcel[i];
            case 21:
                return new ParcelIdValue[i];
            case 22:
                return new ParcelImpl[i];
            case 23:
                return new ParcelWithInt[i];
            case 24:
                return new androidx.fragment.app.b_2[i];
            case 25:
                return new androidx.fragment.app.c_2[i];
            case 26:
                return new f0_2[i];
            case 27:
                return new m0[i];
            case 28:
                return new q0_2[i];
            default:
                // The default matches the default branch of createFromParcel, so kinds outside 0
                // to 28 allocate the same type it builds.
                return new com.google.android.material.datepicker.b_2[i];
        }
    }
}
