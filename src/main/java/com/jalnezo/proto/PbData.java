/*
 * Encodes and decodes the AccountInfo message by hand, using protobuf's coded streams rather than
 * generated code. A Builder collects field values and builds an immutable AccountInfo. parseFrom
 * fills a Builder tag by tag until the input ends. toByteArray first sums the exact encoded size,
 * then writes into an array of exactly that length.
 */
package com.jalnezo.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The protobuf messages of the account module (proto3, on the lite runtime's coded streams).
 */
public final class PbData {
    private PbData() {
    }

    /**
     * The signed-in account as the native module keeps it. Fields: 1 strWxHeadImgUrl,
     * 2 strHuaweiHeadImgUrl, 3 strGoogleHeadImgUrl, 4 strUserNick, 5 int64VipExpiryDate and
     * 6 int64RegisterDate (both ms since the epoch). Unset strings read as "", unset numbers as 0.
     */
    public static final class AccountInfo {
        private final String strWxHeadImgUrl;
        private final String strHuaweiHeadImgUrl;
        private final String strGoogleHeadImgUrl;
        private final String strUserNick;
        private final long int64VipExpiryDate;
        private final long int64RegisterDate;

        /**
         * The fields hold only Strings and longs, so later setter calls on the same Builder do not
         * change an AccountInfo already built.
         */
        private AccountInfo(Builder b) {
            strWxHeadImgUrl = b.strWxHeadImgUrl;
            strHuaweiHeadImgUrl = b.strHuaweiHeadImgUrl;
            strGoogleHeadImgUrl = b.strGoogleHeadImgUrl;
            strUserNick = b.strUserNick;
            int64VipExpiryDate = b.int64VipExpiryDate;
            int64RegisterDate = b.int64RegisterDate;
        }

        public String getStrWxHeadImgUrl() {
            return strWxHeadImgUrl;
        }

        public String getStrHuaweiHeadImgUrl() {
            return strHuaweiHeadImgUrl;
        }

        public String getStrGoogleHeadImgUrl() {
            return strGoogleHeadImgUrl;
        }

        public String getStrUserNick() {
            return strUserNick;
        }

        public long getInt64VipExpiryDate() {
            return int64VipExpiryDate;
        }

        public long getInt64RegisterDate() {
            return int64RegisterDate;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Reads the wire form; unknown fields are skipped. */
        public static AccountInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // The Builder starts every field at "" or 0, so a field missing from the input keeps
            // its proto3 default.
            Builder b = new Builder();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                while (true) {
                    // A tag is the field number shifted left by 3, ORed with the wire type.
                    // readTag returns 0 at the end of input, which ends the loop through case 0.
                    int tag = in.readTag();
                    switch (tag) {
                        case 0:
                            return b.build();
                        // 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (length-delimited).
                        // For example, 3 << 3 | 2 = 26. A field seen twice keeps its last value.
                        case 10:
                            // readStringRequireUtf8 throws InvalidProtocolBufferException when the
                            // bytes are not valid UTF-8.
                            b.strWxHeadImgUrl = in.readStringRequireUtf8();
                            break;
                        case 18:
                            b.strHuaweiHeadImgUrl = in.readStringRequireUtf8();
                            break;
                        case 26:
                            b.strGoogleHeadImgUrl = in.readStringRequireUtf8();
                            break;
                        case 34:
                            b.strUserNick = in.readStringRequireUtf8();
                            break;
                        // 40 and 48 are fields 5 and 6 with wire type 0 (varint), since 5 << 3 =
                        // 40. A field 5 sent with a different wire type does not match here and
                        // falls to default.
                        case 40:
                            b.int64VipExpiryDate = in.readInt64();
                            break;
                        case 48:
                            b.int64RegisterDate = in.readInt64();
                            break;
                        default:
                            // skipField returns false only on an end-group tag. Parsing then stops
                            // and returns the fields read so far.
                            if (!in.skipField(tag)) {
                                return b.build();
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Protobuf's own exception passes through unchanged; any other IOException is
                // wrapped, so callers handle only the one checked type.
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
        }

        /** The wire form; fields at their default value are left out, as proto3 does. */
        public byte[] toByteArray() {
            // The size pass and the write pass must test exactly the same conditions. If they
            // differed, the array would be too small or too large for the bytes written.
            int size = 0;
            if (!strWxHeadImgUrl.isEmpty()) size += CodedOutputStream.computeStringSize(1, strWxHeadImgUrl);
            if (!strHuaweiHeadImgUrl.isEmpty()) size += CodedOutputStream.computeStringSize(2, strHuaweiHeadImgUrl);
            if (!strGoogleHeadImgUrl.isEmpty()) size += CodedOutputStream.computeStringSize(3, strGoogleHeadImgUrl);
            if (!strUserNick.isEmpty()) size += CodedOutputStream.computeStringSize(4, strUserNick);
            // A negative int64 takes a 10-byte varint, which computeInt64Size counts. A value of 0
            // is left out, and parseFrom reads a missing field back as 0.
            if (int64VipExpiryDate != 0) size += CodedOutputStream.computeInt64Size(5, int64VipExpiryDate);
            if (int64RegisterDate != 0) size += CodedOutputStream.computeInt64Size(6, int64RegisterDate);
            // When every field is at its default, size is 0 and an empty array is returned.
            byte[] bytes = new byte[size];
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            try {
                if (!strWxHeadImgUrl.isEmpty()) out.writeString(1, strWxHeadImgUrl);
                if (!strHuaweiHeadImgUrl.isEmpty()) out.writeString(2, strHuaweiHeadImgUrl);
                if (!strGoogleHeadImgUrl.isEmpty()) out.writeString(3, strGoogleHeadImgUrl);
                if (!strUserNick.isEmpty()) out.writeString(4, strUserNick);
                if (int64VipExpiryDate != 0) out.writeInt64(5, int64VipExpiryDate);
                if (int64RegisterDate != 0) out.writeInt64(6, int64RegisterDate);
                // Writing past the array, or leaving room unused, throws an IOException here. That
                // would mean the size pass disagrees with the write pass.
                out.checkNoSpaceLeft();
            } catch (IOException e) {
                throw new IllegalStateException("AccountInfo size miscounted", e);
            }
            return bytes;
        }

        public static final class Builder {
            /**
             * The "" defaults let toByteArray call isEmpty on fields that were never set.
             */
            private String strWxHeadImgUrl = "";
            private String strHuaweiHeadImgUrl = "";
            private String strGoogleHeadImgUrl = "";
            private String strUserNick = "";
            private long int64VipExpiryDate;
            private long int64RegisterDate;

            private Builder() {
            }

            public Builder setStrWxHeadImgUrl(String value) {
                strWxHeadImgUrl = value;
                return this;
            }

            public Builder setStrHuaweiHeadImgUrl(String value) {
                strHuaweiHeadImgUrl = value;
                return this;
            }

            public Builder setStrGoogleHeadImgUrl(String value) {
                strGoogleHeadImgUrl = value;
                return this;
            }

            public Builder setStrUserNick(String value) {
                strUserNick = value;
                return this;
            }

            public Builder setInt64VipExpiryDate(long value) {
                int64VipExpiryDate = value;
                return this;
            }

            public Builder setInt64RegisterDate(long value) {
                int64RegisterDate = value;
                return this;
            }

            public AccountInfo build() {
                return new AccountInfo(this);
            }
        }
    }
}
