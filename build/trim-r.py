#!/usr/bin/env python3
"""Trims the R.java files that aapt v1 writes for --extra-packages.

aapt v1 writes every resource of the app into the R of every extra package; an AAR's classes only read their own
(listed in the AAR's R.txt). Each AAR package's R keeps those, and every R loses its comments, which keeps javac's
input small.
usage: trim-r.py <generated r dir> <unpacked aar dir>
"""
import os, re, sys

gen, aars = sys.argv[1], sys.argv[2]
keep = {}
for d in os.listdir(aars):
    manifest, rtxt = os.path.join(aars, d, 'AndroidManifest.xml'), os.path.join(aars, d, 'R.txt')
    if not (os.path.exists(manifest) and os.path.exists(rtxt)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    if m:
        names = keep.setdefault(m.group(1), set())
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split()
            if len(parts) >= 3:
                names.add((parts[1], parts[2]))

field = re.compile(r'\s*public static final int(?:\[\])? (\w+)\s*=')
for d, _, fs in os.walk(gen):
    if 'R.java' not in fs:
        continue
    path = os.path.join(d, 'R.java')
    allowed = keep.get(os.path.relpath(d, gen).replace(os.sep, '.'))
    out, cls, skip, comment = [], None, False, False
    for line in open(path, encoding='utf-8'):
        s = line.strip()
        if comment or s.startswith('/*'):
            comment = not s.endswith('*/')
            continue
        m = re.match(r'public static final class (\w+)', s)
        if m:
            cls = m.group(1)
        m = field.match(line)
        if m:
            skip = allowed is not None and (cls, m.group(1)) not in allowed
        if not skip:
            out.append(line)
        if skip and s.endswith(';'):
            skip = False
    open(path, 'w', encoding='utf-8').write(''.join(out))
