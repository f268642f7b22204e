#!/usr/bin/env python3
"""Resolves the Android dependency graph the way Gradle does and writes it as a flat list.

AndroidX POMs name AARs without <type> and pin siblings with exact ranges, which Maven's own resolution
cannot follow. This script reads the POMs itself: the highest requested version wins, AndroidX
<dependencyManagement> entries count as alignment constraints, the type comes from each POM's packaging.
It writes every entry with *:* exclusions between the markers of the target pom.

usage: flatten-deps.py android-libs/pom.xml build/android-deps.txt
input lines: g:a:v (a root), =group[*][:artifact] version (a pin), !g:a (dropped), # comments
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_path(g, a, v, ext='pom'):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.{ext}')


def fetch(gavs):
    """Downloads the POMs (and their parents) of the given coordinates in one Maven run."""
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>'
                    f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(['mvn', '-B', '-q', '-fae', 'dependency:resolve', '-DincludeParents=true'], cwd=d,
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    # a POM that failed in the batch is asked for alone, so that one missing version doesn't hide the others
    for g, a, v in gavs:
        if not os.path.exists(pom_path(g, a, v)):
            subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                           stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


class Model:
    def __init__(self, g, a, v):
        path = pom_path(g, a, v)
        if not os.path.exists(path):
            fetch([(g, a, v)])
        if not os.path.exists(path):
            raise FileNotFoundError(f'{g}:{a}:{v}')
        root = ET.parse(path).getroot()
        self.props = {}
        self.managed = {}
        parent = root.find(NS + 'parent')
        if parent is not None:
            try:
                p = Model(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
                self.props.update(p.props)
                self.managed.update(p.managed)
            except FileNotFoundError as e:
                print(f'  parent not served: {e} (of {g}:{a}:{v})', file=sys.stderr)
        props = root.find(NS + 'properties')
        if props is not None:
            for e in props:
                self.props[e.tag.replace(NS, '')] = (e.text or '').strip()
        self.props.update({'project.groupId': g, 'project.artifactId': a, 'project.version': v,
                           'pom.version': v, 'version': v, 'groupId': g})
        self.packaging = text(root, 'packaging') or 'jar'
        dm = root.find(NS + 'dependencyManagement')
        self.constraints = []
        if dm is not None:
            for d in dm.iter(NS + 'dependency'):
                dg, da, dv = (self.sub(text(d, k)) for k in ('groupId', 'artifactId', 'version'))
                if text(d, 'scope') == 'import' or not dv:
                    continue
                self.managed[(dg, da)] = dv
                self.constraints.append((dg, da, clean(dv)))
        self.deps = []
        ds = root.find(NS + 'dependencies')
        if ds is not None:
            for d in ds.findall(NS + 'dependency'):
                if text(d, 'optional') == 'true' or (text(d, 'scope') or 'compile') not in ('compile', 'runtime'):
                    continue
                dg, da = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId'))
                dv = self.sub(text(d, 'version')) or self.managed.get((dg, da))
                if dv:
                    self.deps.append((dg, da, clean(dv)))
                else:
                    print(f'  no version for {dg}:{da} in {g}:{a}:{v}', file=sys.stderr)

    def sub(self, s):
        if s is None:
            return None
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def clean(v):
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1) if m else v


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def main(out_pom, spec):
    roots, pins, drops = [], [], set()
    for line in open(spec):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('='):
            sel, ver = line[1:].split()
            pins.append((sel, ver))
        elif line.startswith('!'):
            drops.add(line[1:])
        else:
            roots.append(tuple(line.split(':')))

    def pinned(g, a, v):
        for sel, ver in pins:
            sg, _, sa = sel.partition(':')
            if (g == sg or (sg.endswith('*') and g.startswith(sg[:-1]))) and (not sa or sa == a):
                return ver
        return v

    def dropped(g, a):
        return f'{g}:{a}' in drops or f'{g}:*' in drops

    chosen = {}
    while True:
        want = {}
        models = {}
        missing = set()
        queue = [(g, a, pinned(g, a, v)) for g, a, v in roots]
        fetch(queue)
        seen = set()
        while queue:
            nxt = []
            for g, a, v in queue:
                v = chosen.get((g, a), v)
                if (g, a, v) in seen or dropped(g, a):
                    continue
                seen.add((g, a, v))
                if vkey(v) > vkey(want.get((g, a), '0')):
                    want[(g, a)] = v
                try:
                    m = models[(g, a, v)] = Model(g, a, v)
                except FileNotFoundError as e:
                    missing.add((g, a, v))  # fine while a higher version of it wins
                    continue
                for dg, da, dv in m.deps:
                    nxt.append((dg, da, pinned(dg, da, dv)))
            fetch([(g, a, chosen.get((g, a), v)) for g, a, v in nxt])
            queue = nxt
        for m in models.values():
            for g, a, v in m.constraints:
                if (g, a) in want and g.startswith('androidx') and not dropped(g, a):
                    v = pinned(g, a, v)
                    if vkey(v) > vkey(want[(g, a)]):
                        want[(g, a)] = v
        if want == chosen:
            bad = [f'{g}:{a}:{v}' for g, a, v in missing if want[(g, a)] == v]
            if bad:
                sys.exit('not served: ' + ' '.join(sorted(bad)))
            break
        chosen = want
    entries = []
    for (g, a), v in sorted(chosen.items()):
        pk = Model(g, a, v).packaging
        if pk == 'pom':
            continue
        t = '<type>aar</type>' if pk == 'aar' else ''
        entries.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
                       '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                       '</dependency>')
    pom = open(out_pom).read()
    start, end = '<!-- FLAT:BEGIN -->', '<!-- FLAT:END -->'
    i, j = pom.index(start) + len(start), pom.index(end)
    open(out_pom, 'w').write(pom[:i] + '\n' + '\n'.join(entries) + '\n    ' + pom[j:])
    print(f'{len(roots)} roots -> {len(entries)} entries ({sum("aar" in e for e in entries)} AARs)')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
