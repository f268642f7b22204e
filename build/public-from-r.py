#!/usr/bin/env python3
"""Prints a res/values public.xml that pins every id of the committed R.java files under the given source root.

An id named in public.xml must also be declared, so ids of type id get an <item type="id"/> too; other names
are pinned once the resources (second argument) define them.
usage: public-from-r.py <source root> <res dir>
"""
import os, re, sys

out = {}
defined = set()
for d, _, fs in os.walk(sys.argv[2]) if len(sys.argv) > 2 else ():
    if os.path.basename(d).startswith('values'):
        for f in fs:
            for t, n in re.findall(r'<(\w+)\s+name="([^"]+)"', open(os.path.join(d, f), encoding='utf-8').read()):
                defined.add((t, n))
for d, _, fs in os.walk(sys.argv[1]):
    if 'R.java' in fs:
        src = open(os.path.join(d, 'R.java'), encoding='utf-8').read()
        for cls in re.finditer(r'static final class (\w+) \{([^}]*)\}', src):
            for name, val in re.findall(r'int (\w+) = (\d+);', cls.group(2)):
                out[(cls.group(1), name)] = int(val)
print('<resources>')
for (t, name), v in sorted(out.items(), key=lambda x: x[1]):
    if t == 'id':
        print(f'  <item type="id" name="{name}"/>')
    elif (t, name) not in defined:
        continue
    print(f'  <public type="{t}" name="{name}" id="0x{v:08x}"/>')
print('</resources>')
