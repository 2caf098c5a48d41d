#!/usr/bin/env python3
"""Resolve the AndroidX/Google AAR closure the way Gradle does (highest version wins),
and print a flat <dependency> list (type aar|jar, exclusions *) for pom.xml.
Usage: flatten-aars.py roots.txt   (lines: g:a:v  or  =g:a:v for a forced version)"""
import os, re, sys, subprocess, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
FLATTEN = re.compile(r'^(androidx\.|com\.google\.android\.(material|flexbox)|io\.reactivex\.rxjava[23]:rxandroid|com\.facebook\.(fresco|shimmer)|com\.facebook\.soloader:soloader$|com\.airbnb|com\.jakewharton:(butterknife|butterknife-runtime|process-phoenix)$|org\.greenrobot:eventbus$|com\.tencent\.(bugly|mm|liteav)|io\.github\.(sinaweibosdk|scwang90|razerdp)|com\.umeng|com\.aliyun\.dpa|com\.liulishuo|com\.robinhood|com\.davemorrissey|com\.github\.barteksc|net\.zetetic|jp\.wasabeef|com\.ogaclejapan|com\.uber\.autodispose:autodispose-android)')
def pom(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def key(v):
    out = []
    for p in re.split(r'[.-]', v):
        if p.isdigit(): out.append((2, int(p), ''))
        else: out.append((1 if re.match(r'(alpha|beta|rc)', p, re.I) else 0, 0, p))
    return out + [(1.5, 0, '')]  # release > pre-release
def fetch(gavs):
    import concurrent.futures, urllib.request
    def get(x):
        p = pom(*x)
        if os.path.exists(p): return
        g, a, v = x
        try:
            data = urllib.request.urlopen(f"https://repo.maven.apache.org/maven2/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom", timeout=60).read()
        except Exception:
            return
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'wb').write(data)
    with concurrent.futures.ThreadPoolExecutor(8) as ex: list(ex.map(get, gavs))
def deps(g, a, v):
    t = ET.parse(pom(g, a, v)).getroot()
    pk = (t.findtext(NS + 'packaging') or 'jar').strip()
    out = []
    for d in t.findall(f'{NS}dependencies/{NS}dependency'):
        sc = (d.findtext(NS + 'scope') or 'compile').strip()
        if sc not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '') == 'true': continue
        dv = (d.findtext(NS + 'version') or '').strip().strip('[]()').split(',')[0]
        out.append((d.findtext(NS + 'groupId').strip(), d.findtext(NS + 'artifactId').strip(), dv))
    return pk, out
roots, forced = [], {}
for line in open(sys.argv[1]):
    line = line.split('#')[0].strip()
    if not line: continue
    f = line.startswith('='); g, a, v = line.lstrip('=').split(':')
    roots.append((g, a, v)); forced.update({(g, a): v} if f else {})
chosen, why = {}, {}
queue = list(roots)
while queue:
    fetch([q for q in queue if q[2]])
    nxt = []
    for g, a, v in queue:
        if not v: continue
        ga = (g, a)
        if ga in forced: v = forced[ga]
        if ga in chosen and key(chosen[ga]) >= key(v): continue
        chosen[ga] = v
        if not FLATTEN.match(f'{g}:{a}'): continue
        try: pk, ds = deps(g, a, v)
        except Exception as e: print(f'<!-- cannot read {g}:{a}:{v}: {e} -->', file=sys.stderr); continue
        for d in ds:
            why.setdefault(d[:2], set()).add(f'{a}:{v}->{d[2]}')
            nxt.append(d)
    queue = nxt
fetch([(g, a, v) for (g, a), v in chosen.items()])
for (g, a), v in sorted(chosen.items()):
    if not FLATTEN.match(f'{g}:{a}'):
        print(f'    <!-- non-AndroidX, leave to Maven: {g}:{a}:{v} -->'); continue
    pk, ds = deps(g, a, v)
    kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in ds)
    if kmp_root or pk == 'pom':
        print(f'    <!-- KMP root / pom only: {g}:{a}:{v} -->'); continue
    t = '<type>aar</type>' if pk == 'aar' else ''
    req = sorted(why.get((g, a), []), key=len)[:3]
    low = [r for r in why.get((g, a), []) if key(r.split('->')[1]) > key(v)]
    note = f'  <!-- DOWNGRADED: {"; ".join(sorted(low))} -->' if low else ''
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
          f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>{note}')
