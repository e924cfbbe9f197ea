#!/usr/bin/env python3
"""Recomputes the automatic part of build/keep-out.txt: compiles, keeps out every first-commit
file that fails (with its first error as the reason), and repeats until the rest compiles.
Lines without '# auto:' are kept as they are. usage: python3 build/keep-out.py [build-dir]"""
import re, subprocess, sys, os
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
bdir = sys.argv[1] if len(sys.argv) > 1 else '/tmp/build-keep-out'
path = os.path.join(base, 'build', 'keep-out.txt')
lines = [l for l in open(path).read().splitlines() if '# auto:' not in l]
auto = {}
err = re.compile(r'\[ERROR\] (?:\S*/src-main/(\S+?\.(?:kt|java))|(\S+)):?\s*[\[(](\d+)[,:]\s*(\d+)[\])]\s*(.*)')
while True:
    open(path, 'w').write('\n'.join(lines + [f'src/main/java/{f}  # auto: {r}' for f, r in sorted(auto.items())]) + '\n')
    out = subprocess.run(['mvn', '-q', '-o', '-DskipTests', f'-Dbuild.dir={bdir}', 'compile'],
                         cwd=base, capture_output=True, text=True).stdout
    out = re.sub(r'\x1b\[[0-9;]*m', '', out)
    new = {}
    for m in err.finditer(out):
        f, other, msg = m.group(1), m.group(2), m.group(5).strip()
        if f is None:
            print('error outside src/main/java:', other, msg); continue
        new.setdefault(f, msg[:110])
    if not new:
        if '[ERROR]' in out and 'BUILD FAILURE' in out:
            print(out[-3000:]); sys.exit(1)
        print(f'compiles; {len(auto)} files kept out automatically'); break
    print(f'+{len(new)} files')
    auto.update(new)
