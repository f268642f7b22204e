#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ (written for aapt2) in place so that Debian's aapt v1 accepts it.

<id name=x/> -> <item type="id" name=x/>; <macro> entries inlined and @macro/ references resolved;
duplicate <attr> in a declare-styleable dropped; format= dropped on android:* attrs in a declare-styleable;
in layouts "@id/x" -> "@+id/x"; <dimen>30%</dimen> -> a fraction item.
usage: aapt1-compat.py <res dir>... (the dirs read together, each rewritten once: a stamp file marks it)
"""
import os, re, sys

dirs = sys.argv[1:]
macros = {}
values = [os.path.join(d, f) for res in dirs for d, _, fs in os.walk(res) if os.path.basename(d).startswith('values')
          for f in fs if f.endswith('.xml')]
for path in values:
    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(path, encoding='utf-8').read(), re.S):
        macros[m.group(1)] = m.group(2).strip()


# attrs that aapt2 lets a styleable use undeclared: aapt v1 wants them declared once
texts = [open(p, encoding='utf-8').read() for p in values]
declared = set()
for t in texts:
    for m in re.finditer(r'<attr\b([^>]*?)(/?)>(\s*(?:<!--.*?-->\s*)*<(?:enum|flag))?', t, re.S):
        if 'format=' in m.group(1) or m.group(3):
            declared.update(re.findall(r'name="([\w.]+)"', m.group(1)))
undeclared = {n for t in texts for n in re.findall(r'<attr\s+name="([\w.]+)"\s*/>', t)} - declared


def resolve(v):
    for _ in range(10):
        n = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
        if n == v:
            break
        v = n
    return v


def styleable(m):
    seen, out = set(), []
    for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
        s = a.group(0)
        name = re.search(r'name="([^"]+)"', s).group(1)
        if name in seen:
            continue
        seen.add(name)
        if name in undeclared and s.endswith('/>') and 'format=' not in s:
            undeclared.discard(name)
            s = s.replace('/>', ' format="reference|color|dimension|string|integer|float|boolean|fraction"/>', 1)
        if name.startswith('android:'):
            s = re.sub(r'\s+format="[^"]*"', '', s)
        out.append(s)
    return m.group(1) + '\n'.join(out) + '</declare-styleable>'


def rewrite(d, f):
    path = os.path.join(d, f)
    s = open(path, encoding='utf-8').read()
    o = s
    if macros:
        s = resolve(s)
    if os.path.basename(d).startswith('values'):
        s = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', s, flags=re.S)
        s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', styleable, s, flags=re.S)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>([\d.]+%p?)</dimen>',
                   r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
    elif os.path.basename(d).startswith('layout'):
        s = s.replace('"@id/', '"@+id/')
    if s != o:
        open(path, 'w', encoding='utf-8').write(s)


for res in dirs:
    stamp = os.path.join(res, '..', '.aapt1-compat')
    if not os.path.exists(stamp):
        for d, _, fs in os.walk(res):
            for f in fs:
                if f.endswith('.xml'):
                    rewrite(d, f)
        open(stamp, 'w').close()
