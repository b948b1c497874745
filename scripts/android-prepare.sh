#!/usr/bin/env bash
# Makes the AARs that maven-dependency-plugin copied into target/aar/{main,all} usable by kotlinc/javac/Robolectric:
#   * classes.jar + libs/*.jar of every compile/runtime AAR -> target/classes      (main + test class path)
#   * the same for test-only AARs (androidx.test:monitor...)  -> target/test-classes
#   * aapt: R.java for the app package, every AAR package and $EXTRA_R_PACKAGES -> target/generated-sources/r
#           binary resources apk for Robolectric                                 -> target/android/resources.ap_
# usage: android-prepare.sh <basedir> <build-dir>
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$(mkdir -p "$2" && cd "$2" && pwd)
HERE=$(cd "$(dirname "$0")" && pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-com.renrilin.stepaward.business}   # more R packages (colon separated) with the app's ids
OWN_R_PACKAGES=${OWN_R_PACKAGES:-com.google.map}   # R packages with only the app's own symbols (they hold a checked-in R\$anim)
GEN=$T/generated-sources/r
OUT=$T/android
mkdir -p "$T/classes" "$T/test-classes" "$OUT"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }

# AAR res/ is written for aapt2; rewrite the few constructs that Debian's aapt (aapt1) rejects
aapt1_compat() { # <res dir>, edited in place
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;             # "Found tag id where item is expected"
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")}{$1$2}g;  # "Attribute "android:X" has already been defined"
    s{(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
  '
}

# explode each AAR once (again when the .aar is newer): classes.jar + libs/*.jar -> <aar>/classes/, res fixed for aapt1,
# support-library references rewritten to androidx (no jetifier in this build)
explode() { # <dir with *.aar> <dest> [dir whose AARs to skip]
  local f n x j
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    [ -n "${3:-}" ] && [ -f "$3/$(basename "$f")" ] && continue
    n=$(basename "$f" .aar); x=$2/$n
    [ -d "$x" ] && [ ! "$f" -nt "$x" ] && continue
    rm -rf "$x"; unzip -qo "$f" -d "$x"; mkdir -p "$x/classes"
    for j in "$x/classes.jar" "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$x/classes"; done
    # keep META-INF/*.kotlin_module (kotlinc needs them to see top-level functions); drop jar manifests/signatures
    rm -rf "$x/classes/META-INF/MANIFEST.MF" "$x"/classes/META-INF/*.SF "$x"/classes/META-INF/*.RSA \
      "$x"/classes/META-INF/*.DSA "$x/classes/META-INF/versions" "$x/classes/module-info.class"
    if grep -rlq --include='*.class' 'android/support/' "$x/classes"; then java "$HERE/Jetify.java" "$x/classes"; fi
    [ -d "$x/res" ] && aapt1_compat "$x/res"
    touch "$x"
  done
}
MAIN=$T/aar/exploded-main TESTONLY=$T/aar/exploded-test
explode "$T/aar/main" "$MAIN"
explode "$T/aar/all" "$TESTONLY" "$T/aar/main"    # target/aar/all = main + test scope: keep the test-only ones

res_args=() pkgs=() asset_dirs=() rtxt=() nortxt=()
for d in "$MAIN"/*/; do
  d=${d%/}
  cp -r "$d/classes/." "$T/classes/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && asset_dirs+=("$d/assets")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ]; then
    pkgs+=("$p")
    if [ -f "$d/R.txt" ]; then rtxt+=("$p=$d/R.txt"); else nortxt+=("$p"); fi
  fi
done
for d in "$TESTONLY"/*/; do
  [ -d "$d" ] && cp -r "$d/classes/." "$T/test-classes/"
done

# framework resources for aapt -I: Debian's framework-res.apk (apt-get install android-framework-res); it is API 29,
# so androidx.core must stay below 1.7 (1.7+ needs android:lStar).
FW_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# the app's res/ gets the aapt1 treatment too, in a copy
rm -rf "$OUT/app-res"; cp -r "$APP_RES" "$OUT/app-res"; aapt1_compat "$OUT/app-res"

# aapt takes one -A: merge assets, the app's win
rm -rf "$OUT/assets"; mkdir -p "$OUT/assets"
for a in ${asset_dirs[@]+"${asset_dirs[@]}"}; do cp -r "$a/." "$OUT/assets/"; done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$OUT/assets/"

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
# full R (every app id) for EXTRA_R_PACKAGES and for AARs without R.txt; the other AARs get R.java from their R.txt
extra=$(printf '%s\n' ${nortxt[@]+"${nortxt[@]}"} ${EXTRA_R_PACKAGES//:/ } | { grep -vx "$app_pkg" || true; } | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
# -S order = priority (app first); --auto-add-overlay lets the later (library) dirs add resources
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$OUT/app-res" ${res_args[@]+"${res_args[@]}"} -A "$OUT/assets" \
  -I "$FW_RES" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
# the app's own symbol names (its res/ files, @+id/ ids and values), for OWN_R_PACKAGES
perl -e 'for (@ARGV) { m{/([a-z]+)[^/]*/([^/.]+)[^/]*$} or next; my ($t, $n) = ($1, $2);
  if ($t ne "values") { print "int $t $n\n"; } open my $f, "<", $_ or die; local $/; my $x = <$f>;
  print "int id $1\n" while $x =~ m{\@\+id/(\w+)}g; next unless $t eq "values";
  while ($x =~ m{<(string-array|integer-array|\w+)\b[^>]*?\bname="([^"]+)"}g) { my ($k, $m) = ($1, $2);
    $k = $1 if $k eq "item" && substr($x, $-[0], $+[0] - $-[0]) =~ /type="(\w+)"/; $k = "array" if $k =~ /array$/;
    next if $k =~ /^(resources|attr|declare|item|enum|flag|eat)/; $m =~ s/\./_/g; print "int $k $m\n"; } }' \
  $(find "$OUT/app-res" -type f) | sort -u > "$OUT/R-own.txt"
perl "$HERE/r-from-txt.pl" "$OUT/R.txt" "$GEN" $(printf '%s\n' ${rtxt[@]+"${rtxt[@]}"} | grep -v "^$app_pkg=") \
  $(for p in ${OWN_R_PACKAGES//:/ }; do echo "$p=$OUT/R-own.txt"; done)
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
echo "android-prepare: ${#pkgs[@]} main AARs; full R for $app_pkg${extra:+:$extra}; $OUT/resources.ap_"
