#!/usr/bin/env python3
"""Finds which files of src/main/java compile together (with stubs/java and the generated R),
by dropping the files that kotlinc or javac reject until both pass; writes the list for
sources.txt and, for each file left out, the first error that kept it out (README's list).
Run after `mvn -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/classpath.txt`.
usage: fixpoint.py OUT_LIST [CANDIDATES]   (CANDIDATES: a list of paths to start from; default all)"""
import glob, json, os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src/main/java')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = ':'.join(glob.glob(f'{M2}/org/jetbrains/kotlin/{a}/2.2.21/{a}-2.2.21.jar')[0] for a in (
    'kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-daemon-embeddable')) + ':' + \
    ':'.join(sorted(glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar'))[:1] +
             sorted(glob.glob(f'{M2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar'))[:1] +
             sorted(glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))[:1] +
             sorted(glob.glob(f'{M2}/org/jetbrains/annotations/*/*.jar'))[:1])
LOMBOK = glob.glob(f'{M2}/org/projectlombok/lombok/1.18.36/lombok-1.18.36.jar')[0]
jars = [p for p in open(os.path.join(BASE, 'target/classpath.txt')).read().strip().split(':') if p.endswith('.jar')]
CP = ':'.join(jars + sorted(glob.glob(os.path.join(BASE, 'target/aar/*/classes.jar')))
              + sorted(glob.glob(os.path.join(BASE, 'target/aar/*/libs/*.jar'))))
TMP = os.path.join(BASE, 'target/fixpoint')
os.chdir(SRC)
stubs = os.path.join(BASE, 'stubs/java')
extra_java = glob.glob(stubs + '/**/*.java', recursive=True) + \
    glob.glob(os.path.join(BASE, 'target/generated-sources/r') + '/**/*.java', recursive=True)
extra_kt = glob.glob(stubs + '/**/*.kt', recursive=True)
if len(sys.argv) > 2:
    cur = {l.strip() for l in open(sys.argv[2]) if l.strip() and not l.startswith('#')}
else:
    cur = {p for p in glob.glob('**/*.java', recursive=True) + glob.glob('**/*.kt', recursive=True)}
reasons = {}

def rel(p):
    return os.path.relpath(os.path.realpath(p), SRC) if p.startswith('/') else p

def errors(out, pat):
    found = set()
    for m in re.finditer(pat, out, re.M):
        f = rel(m.group(1))
        found.add(f)
        reasons.setdefault(f, m.group(2).strip()[:160])
    return found

while True:
    while True:
        subprocess.run(['rm', '-rf', TMP])
        kt = sorted(f for f in cur if f.endswith('.kt'))
        jv = sorted(f for f in cur if f.endswith('.java'))
        os.makedirs(TMP)
        open(f'{TMP}/kt.args', 'w').write('\n'.join(kt + extra_kt + jv + extra_java))
        r = subprocess.run(['java', '-Xmx4g', '-cp', KOTLIN, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                            '-Xnullability-annotations=@android.annotation:ignore',
                            '-Xnullability-annotations=@libcore.util:ignore',
                            '-cp', CP, '-d', f'{TMP}/kt', f'@{TMP}/kt.args'], capture_output=True, text=True)
        open(TMP + '.kotlinc.log', 'w').write(r.stdout + r.stderr)
        bad = errors(r.stdout + r.stderr, r'^(\S+\.(?:kt|java)):\d+:\d+: error: (.*)$') & cur
        print(f'kotlinc: {len(kt)} kt files, {len(bad)} dropped', file=sys.stderr, flush=True)
        if r.returncode and not bad:
            sys.exit('kotlinc fails outside src/main/java:\n' + (r.stdout + r.stderr)[-3000:])
        if not bad:
            break
        cur -= bad
    jv = sorted(f for f in cur if f.endswith('.java'))
    open(f'{TMP}/j.args', 'w').write('\n'.join(jv + extra_java))
    r = subprocess.run(['javac', '-processorpath', LOMBOK, '-nowarn', '-J-Xmx4g', '-Xmaxerrs', '100000',
                        '-d', f'{TMP}/j', '-cp', CP + f':{TMP}/kt', f'@{TMP}/j.args'], capture_output=True, text=True)
    open(TMP + '.javac.log', 'w').write(r.stderr)
    err = re.sub(r'cannot find symbol\n[^\n]*\n[^\n]*\n\s+symbol:\s+([^\n]*)', r'cannot find symbol \1', r.stderr)
    bad = errors(err, r'^(\S+\.java):\d+: error: (.*)$') & cur
    print(f'javac: {len(jv)} java files, {len(bad)} dropped', file=sys.stderr, flush=True)
    if r.returncode and not bad:
        sys.exit('javac fails outside src/main/java:\n' + r.stderr[-3000:])
    if not bad:
        break
    cur -= bad
open(sys.argv[1], 'w').write('\n'.join(sorted(cur)) + '\n')
json.dump({k: v for k, v in sorted(reasons.items()) if k not in cur}, open(sys.argv[1] + '.reasons.json', 'w'), indent=0)
print(f'{len(cur)} files compile', file=sys.stderr)
