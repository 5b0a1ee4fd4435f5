#!/usr/bin/env python3
"""Finds which files of src/main/java compile together (with stubs/java and the generated R),
by dropping the files that kotlinc or javac reject until both pass; writes the list for
sources.txt and, for each file left out, the first error that kept it out (README's list).
Run after `mvn -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/classpath.txt`.
usage: fixpoint.py OUT_LIST [CANDIDATES]   (CANDIDATES: a list of paths to start from; default all)
       fixpoint.py --grow OUT_LIST [CANDIDATES]
--grow keeps the files that sources.txt selects and only adds to them: the candidates (default: the
files sources.txt leaves out) are compiled against target/classes (the compiled current build), so
only candidates can fail; a candidate that declares a class target/classes already has is dropped;
then one joint pass of selection + candidates checks that no selected file fails (a candidate that
the error of a selected file names, or that declares the class it names, is dropped) and repeats.
OUT_LIST is then the selection plus the candidates that compile."""
import glob, json, os, re, struct, subprocess, sys

GROW = '--grow' in sys.argv
if GROW:
    sys.argv.remove('--grow')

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
every = {p for p in glob.glob('**/*.java', recursive=True) + glob.glob('**/*.kt', recursive=True)}
if len(sys.argv) > 2:
    cur = {l.strip() for l in open(sys.argv[2]) if l.strip() and not l.startswith('#')}
else:
    cur = set(every)
reasons = {}
base = set()
if GROW:
    for line in open(os.path.join(BASE, 'sources.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            neg = line.startswith('!')
            hits = {h for h in glob.glob(line[1:].strip() if neg else line, recursive=True) if os.path.isfile(h)}
            base = base - hits if neg else base | hits
    if len(sys.argv) <= 2:
        cur = every - base
    cur -= base
    BUILT = os.path.join(BASE, 'target/classes')

def rel(p):
    return os.path.relpath(os.path.realpath(p), SRC) if p.startswith('/') else p

def errors(out, pat):
    found = set()
    for m in re.finditer(pat, out, re.M):
        f = rel(m.group(1))
        found.add(f)
        reasons.setdefault(f, m.group(2).strip()[:160])
    return found

def converge(cur, cp, extra_java, extra_kt, kt_opts=(), keep=frozenset()):
    """drops from cur what kotlinc or javac reject (errors in files of cur) until both pass;
    stops and returns the failing files of keep as soon as one of them fails"""
    while True:
        while True:
            subprocess.run(['rm', '-rf', TMP])
            kt = sorted(f for f in cur if f.endswith('.kt'))
            jv = sorted(f for f in cur if f.endswith('.java'))
            os.makedirs(TMP + '/kt')
            if not kt + extra_kt:  # kotlinc refuses to run on .java files alone
                break
            open(f'{TMP}/kt.args', 'w').write('\n'.join(kt + extra_kt + jv + extra_java))
            r = subprocess.run(['java', '-Xmx4g', '-cp', KOTLIN, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                                '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                                '-Xnullability-annotations=@android.annotation:ignore',
                                '-Xnullability-annotations=@libcore.util:ignore',
                                *kt_opts, '-cp', cp, '-d', f'{TMP}/kt', f'@{TMP}/kt.args'], capture_output=True, text=True)
            open(TMP + '.kotlinc.log', 'w').write(r.stdout + r.stderr)
            bad = errors(r.stdout + r.stderr, r'^(\S+\.(?:kt|java)):\d+:\d+: error: (.*)$') & cur
            print(f'kotlinc: {len(kt)} kt files, {len(bad)} dropped', file=sys.stderr, flush=True)
            if r.returncode and not bad:
                sys.exit('kotlinc fails outside src/main/java:\n' + (r.stdout + r.stderr)[-3000:])
            if bad & keep:
                return cur, bad & keep
            if not bad:
                break
            cur -= bad
        jv = sorted(f for f in cur if f.endswith('.java'))
        if not jv + extra_java:
            break
        open(f'{TMP}/j.args', 'w').write('\n'.join(jv + extra_java))
        r = subprocess.run(['javac', '-processorpath', LOMBOK, '-nowarn', '-J-Xmx4g', '-Xmaxerrs', '100000',
                            '-d', f'{TMP}/j', '-cp', cp + f':{TMP}/kt', f'@{TMP}/j.args'], capture_output=True, text=True)
        open(TMP + '.javac.log', 'w').write(r.stderr)
        err = re.sub(r'cannot find symbol\n[^\n]*\n[^\n]*\n\s+symbol:\s+([^\n]*)(?:\n\s+location:\s+([^\n]*))?',
                     lambda m: f'cannot find symbol {m[1]}' + (f' (in {m[2]})' if m[2] else ''), r.stderr)
        bad = errors(err, r'^(\S+\.java):\d+: error: (.*)$') & cur
        print(f'javac: {len(jv)} java files, {len(bad)} dropped', file=sys.stderr, flush=True)
        if r.returncode and not bad:
            sys.exit('javac fails outside src/main/java:\n' + r.stderr[-3000:])
        if bad & keep:
            return cur, bad & keep
        if not bad:
            break
        cur -= bad
    return cur, set()


def source_of(cls):
    """the path (relative to src/main/java) that a class file names in its SourceFile attribute"""
    d = open(cls, 'rb').read()
    n, i, pool = struct.unpack('>H', d[8:10])[0], 10, {}
    k = 1
    while k < n:
        t = d[i]
        if t == 1:
            ln = struct.unpack('>H', d[i + 1:i + 3])[0]
            pool[k] = d[i + 3:i + 3 + ln].decode('utf-8', 'replace')
            i += 3 + ln
        elif t in (3, 4, 9, 10, 11, 12, 17, 18):
            i += 5
        elif t in (5, 6):
            i += 9
            k += 1
        elif t in (7, 8, 16, 19, 20):
            i += 3
        elif t == 15:
            i += 4
        k += 1
    i += 6
    i += 2 + 2 * struct.unpack('>H', d[i:i + 2])[0]
    for _ in range(2):  # fields, methods
        cnt = struct.unpack('>H', d[i:i + 2])[0]
        i += 2
        for _ in range(cnt):
            ac = struct.unpack('>H', d[i + 6:i + 8])[0]
            i += 8
            for _ in range(ac):
                i += 6 + struct.unpack('>I', d[i + 2:i + 6])[0]
    cnt = struct.unpack('>H', d[i:i + 2])[0]
    i += 2
    for _ in range(cnt):
        name, ln = struct.unpack('>HI', d[i:i + 6])
        if pool.get(name) == 'SourceFile':
            return pool[struct.unpack('>H', d[i + 6:i + 8])[0]]
        i += 6 + ln
    return None


def declared(out_dirs):
    """{class file path relative to the output: candidate file that declares it}"""
    found = {}
    for o in out_dirs:
        for c in glob.glob(o + '/**/*.class', recursive=True):
            r = os.path.relpath(c, o)
            sf = source_of(c)
            if sf:
                f = os.path.join(os.path.dirname(r), sf)
                if not os.path.isfile(f):
                    f = next((g for g in cur if os.path.basename(g) == sf), f)
                found[r] = f
    return found


if not GROW:
    cur = converge(cur, CP, extra_java, extra_kt)[0]
else:
    while True:
        while True:
            cur = converge(cur, CP + ':' + BUILT, [], [], ['-Xfriend-paths=' + BUILT])[0]
            dup = {}
            for r, f in declared([f'{TMP}/kt', f'{TMP}/j']).items():
                if f in cur and os.path.exists(os.path.join(BUILT, r)) and f not in dup:
                    dup[f] = r
            print(f'grow: {len(cur)} candidates compile against the build, {len(dup)} declare a class it has',
                  file=sys.stderr, flush=True)
            if not dup:
                break
            for f, r in dup.items():
                reasons[f] = f'declares {r[:-6].replace("/", ".")}, which the build already has'
            cur -= set(dup)
        if not cur:
            break
        # joint pass: the selection and the candidates together, as the build compiles them
        names = {}
        for r, f in declared([f'{TMP}/kt', f'{TMP}/j']).items():
            names.setdefault(re.sub(r'\$.*', '', os.path.basename(r)[:-6]), set()).add(f)
        saved = dict(reasons)
        reasons.clear()
        joint, failed = converge(base | cur, CP, extra_java, extra_kt, keep=base)
        broken = {f: reasons[f] for f in failed}
        for f, m in reasons.items():
            if f in cur and f not in joint:
                saved[f] = m
        reasons.clear()
        reasons.update(saved)
        print(f'grow: joint pass, {len(broken)} selected files fail', file=sys.stderr, flush=True)
        cur = joint - base
        if not broken:
            break
        culprits = set()
        for f, m in broken.items():
            hit = {c for c in cur if c in m} | {c for w in re.findall(r'[A-Za-z_$][\w$]*', m) for c in names.get(w, ())}
            print(f'  {f}: {m} -> {sorted(hit)}', file=sys.stderr)
            for c in hit:
                reasons[c] = f'breaks {f}: {m}'[:160]
            culprits |= hit
        if not culprits:
            sys.exit('selected files fail and no candidate is named: ' + json.dumps(broken, indent=0))
        cur -= culprits
    cur |= base
open(sys.argv[1], 'w').write('\n'.join(sorted(cur)) + '\n')
json.dump({k: v for k, v in sorted(reasons.items()) if k not in cur}, open(sys.argv[1] + '.reasons.json', 'w'), indent=0)
print(f'{len(cur)} files compile', file=sys.stderr)
