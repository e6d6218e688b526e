#!/usr/bin/env python3
"""Dev helper: writes a placeholder PNG, one solid shape on a transparent ground.
usage: tools/placeholder_png.py OUT.png SIZE RRGGBB [circle|square|triangle]"""
import struct, sys, zlib
out, size, color, shape = sys.argv[1], int(sys.argv[2]), sys.argv[3], (sys.argv[4] if len(sys.argv) > 4 else "circle")
r, g, b = (int(color[i:i + 2], 16) for i in (0, 2, 4))
rows = []
for y in range(size):
    row = bytearray([0])
    for x in range(size):
        c = size / 2 - 0.5
        if shape == "circle":
            inside = (x - c) ** 2 + (y - c) ** 2 <= (size * 0.42) ** 2
        elif shape == "triangle":
            inside = size * 0.15 <= x <= size * 0.85 and abs(y - c) <= (x - size * 0.15) * 0.6
        else:
            inside = size * 0.12 <= x < size * 0.88 and size * 0.12 <= y < size * 0.88
        row += bytes([r, g, b, 255 if inside else 0])
    rows.append(bytes(row))
def chunk(t, d):
    return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0)) \
    + chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b"")
open(out, "wb").write(png)
