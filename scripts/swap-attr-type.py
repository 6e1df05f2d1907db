#!/usr/bin/env python3
"""Moves the app's attr resources from type id 0x01 to 0x04 in a resources apk made by Debian's aapt.

aapt gives attr the first type id, while the committed R classes hold attr values of type 0x04 (and
their styleable arrays name those). public.xml pins the attrs at 0x7f01 with the committed entry
numbers; this swaps the type ids 0x01 and 0x04 of package 0x7f in resources.arsc and in every compiled
XML file of the apk, and in the R sources that aapt wrote, so that the committed values hold.
Usage: swap-attr-type.py APK R-SOURCE-DIR
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x01, 0x04


def swap_id(v):
    if v >> 24 == 0x7f:
        t = (v >> 16) & 0xff
        if t in (A, B):
            return (v & 0xff00ffff) | ((B if t == A else A) << 16)
    return v


def swap_u32(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def swap_value(buf, off):
    # Res_value: size u16, res0 u8, dataType u8, data u32; references and attribute references
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_u32(buf, off + 4)


def chunks(buf, start, end):
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield start, ctype, hsize, size
        start += size


def patch_type(buf, c, hsize):
    buf[c + 8] = {A: B, B: A}.get(buf[c + 8], buf[c + 8])
    count, entries_start = struct.unpack_from('<II', buf, c + 12)
    for i in range(count):
        off = struct.unpack_from('<I', buf, c + hsize + 4 * i)[0]
        if off == 0xffffffff:
            continue
        e = c + entries_start + off
        esize, flags = struct.unpack_from('<HH', buf, e)
        if flags & 0x0001:
            swap_u32(buf, e + 8)
            n = struct.unpack_from('<I', buf, e + 12)[0]
            for k in range(n):
                m = e + esize + 12 * k
                swap_u32(buf, m)
                swap_value(buf, m + 4)
        else:
            swap_value(buf, e + esize)


def patch_arsc(data):
    buf = bytearray(data)
    _, thsize, tsize = struct.unpack_from('<HHI', buf, 0)
    for p, ctype, hsize, size in chunks(buf, thsize, tsize):
        if ctype != 0x0200 or struct.unpack_from('<I', buf, p + 8)[0] != 0x7f:
            continue
        type_strings = struct.unpack_from('<I', buf, p + 8 + 4 + 256)[0]
        sp = p + type_strings
        spheader = struct.unpack_from('<H', buf, sp + 2)[0]
        o = sp + spheader
        a, b = struct.unpack_from('<I', buf, o + 4 * (A - 1))[0], struct.unpack_from('<I', buf, o + 4 * (B - 1))[0]
        struct.pack_into('<I', buf, o + 4 * (A - 1), b)
        struct.pack_into('<I', buf, o + 4 * (B - 1), a)
        struct.pack_into('<I', buf, sp + 16, struct.unpack_from('<I', buf, sp + 16)[0] & ~1)
        children = []
        for c, ct, chs, cs in chunks(buf, p + hsize, p + size):
            if ct in (0x0201, 0x0202):
                if ct == 0x0202:
                    buf[c + 8] = {A: B, B: A}.get(buf[c + 8], buf[c + 8])
                else:
                    patch_type(buf, c, chs)
            children.append((c, ct, cs))
        # keep the type chunks in type order, each type's spec first
        head = [x for x in children if x[1] not in (0x0201, 0x0202)]
        typed = sorted((x for x in children if x[1] in (0x0201, 0x0202)),
                       key=lambda x: (buf[x[0] + 8], x[1] == 0x0201))
        body = b''.join(bytes(buf[c:c + cs]) for c, _, cs in head + typed)
        buf[p + hsize:p + size] = body
    return bytes(buf)


def patch_xml(data):
    buf = bytearray(data)
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for c, ctype, chs, cs in chunks(buf, hsize, size):
        if ctype == 0x0180:
            for o in range(c + chs, c + cs, 4):
                swap_u32(buf, o)
        elif ctype == 0x0102:
            ext = c + chs
            start, asize, count = struct.unpack_from('<HHH', buf, ext + 8)
            for k in range(count):
                swap_value(buf, ext + start + k * asize + 12)
        elif ctype == 0x0104:
            swap_value(buf, c + chs + 4)
    return bytes(buf)


def main(apk, rdir):
    with zipfile.ZipFile(apk) as z:
        items = [(info, z.read(info)) for info in z.infolist()]
    tmp = apk + '.tmp'
    with zipfile.ZipFile(tmp, 'w') as z:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = patch_arsc(data)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                data = patch_xml(data)
            z.writestr(info, data)
    os.replace(tmp, apk)
    pattern = re.compile(r'0x7f0([14])([0-9a-f]{4})')
    for root, _, files in os.walk(rdir):
        for name in files:
            if name == 'R.java':
                path = os.path.join(root, name)
                text = open(path).read()
                text = pattern.sub(lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), text)
                open(path, 'w').write(text)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
