#!/usr/bin/env python3
"""Rewrites the README's list of the files of src/main/java that the build leaves out, with the
reason for each: the first compiler error that kept it out (tools/fixpoint.py writes them), or
the reason that sources.txt gives on a '!path  # reason' line.
usage: left-out.py REASONS_JSON"""
import json, os, re, sys, glob

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src/main/java')
sys.path.insert(0, os.path.join(BASE, 'tools'))
reasons = json.load(open(sys.argv[1])) if len(sys.argv) > 1 else {}
chosen, manual = set(), {}
for line in open(os.path.join(BASE, 'sources.txt'), encoding='utf-8'):
    body, _, comment = line.partition('#')
    body = body.strip()
    if not body:
        continue
    neg = body.startswith('!')
    pat = body[1:].strip() if neg else body
    hits = {os.path.relpath(p, SRC) for p in glob.glob(os.path.join(SRC, pat), recursive=True) if os.path.isfile(p)}
    if neg:
        chosen -= hits
        for h in hits:
            manual[h] = comment.strip()
    else:
        chosen |= hits
every = sorted(os.path.relpath(p, SRC) for p in glob.glob(SRC + '/**/*', recursive=True) if os.path.isfile(p))
out = [f for f in every if f not in chosen]
lines = [f'{len(out)} of {len(every)} files are left out; each with the first reason that keeps it out '
         '(a missing class or member is one the first commit uses and no file holds yet).', '']
for f in out:
    why = manual.get(f) or reasons.get(f) or 'not compiled yet'
    lines.append(f'- {f}: {why}')
readme = os.path.join(BASE, 'README.md')
text = open(readme, encoding='utf-8').read()
start, end = '<!-- left-out: start -->', '<!-- left-out: end -->'
block = start + '\n' + '\n'.join(lines) + '\n' + end
text = re.sub(re.escape(start) + '.*?' + re.escape(end), lambda m: block, text, flags=re.S) if start in text \
    else text.rstrip() + '\n\n' + block + '\n'
open(readme, 'w', encoding='utf-8').write(text)
print(f'left-out: {len(out)} files listed')
