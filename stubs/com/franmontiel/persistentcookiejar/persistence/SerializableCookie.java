// Stand-in for PersistentCookieJar's SerializableCookie (the library is not served by a registry):
// encode() writes a cookie's fields as a hex string, decode() reads one back (null if it can't).
package com.franmontiel.persistentcookiejar.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import okhttp3.Cookie;

public class SerializableCookie {
    public String encode(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Fields are written in order with DataOutputStream, unlike the library's
        // SerializableCookie, which Java-serializes itself through ObjectOutputStream, so hex
        // strings the library saved don't decode here and give null.
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(cookie.name());
            out.writeUTF(cookie.value());
            out.writeLong(cookie.persistent() ? cookie.expiresAt() : -1L);
            out.writeUTF(cookie.domain());
            out.writeUTF(cookie.path());
            out.writeBoolean(cookie.secure());
            out.writeBoolean(cookie.httpOnly());
            out.writeBoolean(cookie.hostOnly());
        } catch (IOException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public Cookie decode(String encodedCookie) {
        try {
            byte[] bytes = new byte[encodedCookie.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(encodedCookie.substring(i * 2, i * 2 + 2), 16);
            }
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            Cookie.Builder builder = new Cookie.Builder().name(in.readUTF()).value(in.readUTF());
            long expiresAt = in.readLong();
            if (expiresAt != -1L) {
                builder.expiresAt(expiresAt);
            }
            String domain = in.readUTF();
            builder.path(in.readUTF());
            if (in.readBoolean()) {
                builder.secure();
            }
            if (in.readBoolean()) {
                builder.httpOnly();
            }
            if (in.readBoolean()) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            return builder.build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
