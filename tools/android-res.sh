#!/usr/bin/env bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources
# (after maven-dependency-plugin copied the AARs to target/aars and target/aars-test).
#  1. unzip every AAR to target/aar/<groupId.artifactId> (test-only ones to target/aar-test/)
#  2. unzip classes.jar (+ libs/*.jar) of main AARs into target/classes, of test-only AARs
#     into target/test-classes: that is how their classes reach kotlinc, javac and surefire
#  3. make AAR res (and a copy of the app's res) acceptable to aapt1 (tools/aapt1-compat.py)
#  4. aapt1: app + library res -> target/android/resources.ap_ (binary resources, read by
#     Robolectric), app R.java -> target/generated-sources/r, R.txt -> target/android
#  4b. renumber resource type ids (tools/arsc-retype.py, env RES_TYPE_MAP, empty = skip)
#  5. R.java for every library package with only its own symbols (tools/gen-lib-r.py)
#  6. target/test-classes/com/android/tools/test_config.properties for Robolectric
#
# usage: android-res.sh BASEDIR BUILD_DIR APP_PACKAGE FRAMEWORK_DIR [FULL_R_PACKAGES]
#   FRAMEWORK: the framework resources for aapt -I (Debian's framework-res.apk)
#   FULL_R_PACKAGES: comma-separated library packages whose R gets every symbol (see gen-lib-r.py)
set -euo pipefail
BASEDIR=$1; BUILD=$2; APP_PKG=$3; FRAMEWORK=$4; export FULL_R_PACKAGES=${5:-}
TOOLS="$BASEDIR/tools"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
OUT="$BUILD/android"
GEN="$BUILD/generated-sources/r"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$BUILD/aar" "$BUILD/aar-test" "$OUT" "$GEN"
mkdir -p "$BUILD/aar" "$BUILD/aar-test" "$OUT" "$GEN" "$BUILD/classes" "$BUILD/test-classes/com/android/tools"

# 1 + 2: unpack AARs, then their classes
for f in "$BUILD"/aars/*.aar; do
  [ -e "$f" ] || continue
  d="$BUILD/aar/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$BUILD/classes"
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$BUILD/classes"; done
done
for f in "$BUILD"/aars-test/*.aar; do
  [ -e "$f" ] || continue
  [ -e "$BUILD/aars/$(basename "$f")" ] && continue      # also a main dependency
  d="$BUILD/aar-test/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$BUILD/test-classes"
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$BUILD/test-classes"; done
done

# 3: app res copy + aapt1 compatibility rewrites
mkdir -p "$OUT/res-app"
[ -d "$BASEDIR/src/main/res" ] && cp -r "$BASEDIR/src/main/res/." "$OUT/res-app/"
LIB_RES=()
# -S order = precedence (first wins): app first, then libraries with the biggest R.txt first.
# A library's R.txt also lists its dependencies' symbols, so this puts dependents
# (material) before their dependencies (appcompat, core), as AGP's merge does.
while read -r _ d; do
  case "$(basename "$d")" in com.android.support.*|android.arch.*) continue;; esac   # old generation: classes only
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && LIB_RES+=("$d/res")
done < <(for d in "$BUILD"/aar/*; do
           n=0; [ -f "$d/R.txt" ] && n=$(wc -l < "$d/R.txt"); echo "$n $d"; done | sort -k1,1nr -k2)
# Debian's framework-res.apk (API 30) lacks later attrs: drop the libraries' -v31+ folders
# (and android:lStar, which gen-lib-r.py points at the library's own lStar attr); Glance's
# -v31/-v33 layouts stay: they use older attrs only, and Glance reads them on SDK 31+
for r in "${LIB_RES[@]}"; do
  keep=(); case "$r" in */androidx.glance.glance-appwidget/res) keep=(-not -name 'layout-v3*');; esac
  find "$r" -maxdepth 1 -type d -regex '.*-v3[1-9][^/]*' "${keep[@]}" -exec rm -rf {} +
done
grep -rlZ 'name="android:lStar"' "${LIB_RES[@]}" | xargs -0 -r sed -i '/<attr name="android:lStar"\/>/d' 
python3 "$TOOLS/aapt1-compat.py" "$OUT/res-app" "${LIB_RES[@]}"

# 4: aapt1
ARGS=(package -f -m --auto-add-overlay --no-crunch --no-version-vectors
      -M "$MANIFEST" -I "$FRAMEWORK" -S "$OUT/res-app")
for r in "${LIB_RES[@]}"; do ARGS+=(-S "$r"); done
[ -d "$BASEDIR/src/main/assets" ] && ARGS+=(-A "$BASEDIR/src/main/assets")
ARGS+=(-F "$OUT/resources.ap_" -J "$GEN" --output-text-symbols "$OUT")
echo "aapt ${ARGS[*]}" > "$OUT/aapt-command.txt"
aapt "${ARGS[@]}"

# 4b: renumber resource type ids of package 0x7f in resources.ap_, R.txt and aapt's R.java.
#     aapt1 aborts unless attr is type 0x01, the code's literals use aapt2's numbering, so
#     public.xml pins attr/anim at each other's id and this swaps them (before step 5, so the
#     library R classes are generated from the rewritten R.txt).
#     RES_TYPE_MAP (env, from the pom property res.type.map): type=id pairs, e.g. attr=0x04,anim=0x01
if [ -n "${RES_TYPE_MAP:-}" ] && [ -f "$BASEDIR/src/main/res/values/public.xml" ]; then
  python3 "$TOOLS/arsc-retype.py" --map "$RES_TYPE_MAP" "$OUT/resources.ap_" --rtxt "$OUT/R.txt" --java "$GEN"
fi

# 5: library R classes
python3 "$TOOLS/gen-lib-r.py" "$OUT/R.txt" "$GEN" "$APP_PKG" "$BUILD"/aar/*/

# 5b: the empty host library "yrf" that StrongApplication loads (stubs/native)
mkdir -p "$BUILD/native"
gcc -shared -fPIC -o "$BUILD/native/libyrf.so" "$BASEDIR/stubs/native/yrf.c"

# 6: Robolectric's build-system API file (what AGP writes when includeAndroidResources=true)
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: $(ls "$BUILD/aar" | wc -l) AARs, $(ls "$BUILD/aar-test" | wc -l) test-only AARs, ${#LIB_RES[@]} with res; resources.ap_ $(stat -c %s "$OUT/resources.ap_") bytes"
