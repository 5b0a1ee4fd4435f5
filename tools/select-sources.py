#!/usr/bin/env python3
"""Links the files of src/main/java that sources.txt names into BUILD/selected-sources,
the build's source folder. sources.txt: one glob a line, relative to src/main/java
(** for any depth); a line that starts with ! takes files out again; later lines win;
# starts a comment.
usage: select-sources.py BASEDIR BUILD_DIR"""
import glob, os, shutil, sys

base, build = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src', 'main', 'java')
out = os.path.join(build, 'selected-sources')
chosen = set()
for line in open(os.path.join(base, 'sources.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if not line:
        continue
    neg = line.startswith('!')
    pat = line[1:].strip() if neg else line
    hits = {os.path.relpath(p, src) for p in glob.glob(os.path.join(src, pat), recursive=True)
            if os.path.isfile(p)}
    chosen = chosen - hits if neg else chosen | hits
shutil.rmtree(out, ignore_errors=True)
for rel in sorted(chosen):
    dst = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(src, rel), dst)
total = sum(len(f) for _, _, f in os.walk(src))
print(f'select-sources: {len(chosen)} of {total} files of src/main/java in the build')
