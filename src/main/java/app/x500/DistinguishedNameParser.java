/*
 * Reads an X.500 name in RFC 2253 text form by walking a char array with one shared cursor, pos.
 * readAttributeType reads an attribute type and leaves pos at the start of its value. nextChar
 * decodes one backslash escape, including UTF-8 bytes written as hex pairs, and readHexByte turns
 * two hex digits into one byte. chars must hold the characters of name before any read method is
 * called, because the constructor leaves it null.
 */
package app.x500;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    public int pos;
    public int tokenEnd;
    public int tokenStart;
    public int valueStart;
    public char[] chars = null;
    public final String name;
    public final int length;

    public DistinguishedNameParser(X500Principal x500Principal) {
        this.name = x500Principal.getName("RFC2253");
        this.length = this.name.length();
    }

    /**
     * Needs two characters from index onward. The offsets work because 'a' minus 'W' and 'A' minus
     * '7' are both 10. For example, "3F" gives 3*16 + 15 = 63, and a non-hex digit throws.
     */
    public final int readHexByte(int index) {
        int high;
        int nextIndex = index + 1;
        if (nextIndex >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.name);
        }
        char c = this.chars[index];
        if (c >= '0' && c <= '9') {
            high = c - '0';
        } else if (c >= 'a' && c <= 'f') {
            high = c - 'W';
        } else {
            if (c < 'A' || c > 'F') {
                throw new IllegalStateException("Malformed DN: " + this.name);
            }
            high = c - '7';
        }
        char c2 = this.chars[nextIndex];
        if (c2 >= '0' && c2 <= '9') {
            return (high << 4) + (c2 - '0');
        }
        if (c2 >= 'a' && c2 <= 'f') {
            return (high << 4) + (c2 - 'W');
        }
        if (c2 < 'A' || c2 > 'F') {
            throw new IllegalStateException("Malformed DN: " + this.name);
        }
        return (high << 4) + (c2 - '7');
    }

    /**
     * Expects pos on a backslash. It returns special characters as they are; otherwise it decodes
     * hex bytes and leaves pos on the last character it consumed.
     */
    public final char nextChar() {
        this.pos++;
        if (this.pos == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.name);
        }
        char c = this.chars[this.pos];
        if (c == ' ' || c == '%' || c == '\\' || c == '_' || c == '\"' || c == '#') {
            return c;
        }
        switch (c) {
            case '*':
            case '+':
            case ',':
                return c;
            default:
                switch (c) {
                    case ';':
                    case '<':
                    case '=':
                    case '>':
                        return c;
                }
                int firstByte = readHexByte(this.pos);
                this.pos++;
                if (firstByte < 128) {
                    return (char) firstByte;
                }
                // 128–191 are UTF-8 continuation bytes and 248 and above are not lead bytes, so
                // both decode to '?'.
                if (firstByte < 192 || firstByte > 247) {
                    return '?';
                }
                int codePoint;
                int followingBytes;
                // The lead byte sets the payload mask and how many continuation bytes follow:
                // 192–223 means one, 224–239 means two, and 240–247 means three.
                if (firstByte <= 223) {
                    codePoint = firstByte & 31;
                    followingBytes = 1;
                } else if (firstByte <= 239) {
                    codePoint = firstByte & 15;
                    followingBytes = 2;
                } else {
                    codePoint = firstByte & 7;
                    followingBytes = 3;
                }
                for (int i = 0; i < followingBytes; i++) {
                    this.pos++;
                    // Each continuation byte must be its own backslash escape; a missing one ends
                    // decoding with '?'.
                    if (this.pos == this.length || this.chars[this.pos] != '\\') {
                        return '?';
                    }
                    this.pos++;
                    int nextByte = readHexByte(this.pos);
                    this.pos++;
                    if ((nextByte & 192) != 128) {
                        return '?';
                    }
                    // Example: "\C3\A9" gives 195 & 31 = 3, then (3 << 6) + (169 & 63) = 233,
                    // which is 'é'.
                    codePoint = (codePoint << 6) + (nextByte & 63);
                }
                return (char) codePoint;
        }
    }

    /**
     * Returns null when only spaces remain. Otherwise tokenStart and tokenEnd bracket the type,
     * and pos moves past '=' and any following spaces.
     */
    public final String readAttributeType() {
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        if (this.pos == this.length) {
            return null;
        }
        this.tokenStart = this.pos;
        this.pos++;
        while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] != ' ') {
            this.pos++;
        }
        if (this.pos >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.name);
        }
        this.tokenEnd = this.pos;
        if (this.chars[this.pos] == ' ') {
            while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] == ' ') {
                this.pos++;
            }
            if (this.chars[this.pos] != '=' || this.pos == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.name);
            }
        }
        this.pos++;
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        if (this.tokenEnd - this.tokenStart > 4 && this.chars[this.tokenStart + 3] == '.' && ((this.chars[this.tokenStart] == 'O' || this.chars[this.tokenStart] == 'o') && ((this.chars[this.tokenStart + 1] == 'I' || this.chars[this.tokenStart + 1] == 'i') && (this.chars[this.tokenStart + 2] == 'D' || this.chars[this.tokenStart + 2] == 'd'))))
            this.tokenStart += 4;
        return new String(this.chars, this.tokenStart, this.tokenEnd - this.tokenStart);
    }
}
