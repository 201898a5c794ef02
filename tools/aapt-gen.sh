#!/bin/bash
# Usage: aapt-gen.sh <project dir> <aars dir> <framework-res.apk>
# Compiles the app's res/ over every unpacked AAR's res/ with Debian's aapt2 and writes
#  - target/generated-sources/aapt/**/R.java  (the app's R and one R per library package)
#  - target/resources.ap_                       (the binary resources that Robolectric loads)
set -euo pipefail
APP=$1; AARS=$2; FRAMEWORK=$3
OUT=$APP/target/generated-sources/aapt
FLAT=$APP/target/aapt-flat
rm -rf "$OUT"; mkdir -p "$OUT" "$FLAT"
R_ARGS=(); PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}; n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$FLAT/lib-$n.zip" ] && [ "$FLAT/lib-$n.zip" -nt "$AARS/.stamp" ] || aapt2 compile --dir "$d/res" -o "$FLAT/lib-$n.zip"
    R_ARGS+=(-R "$FLAT/lib-$n.zip")
  fi
  # a library needs its own R class when it declares resources (a non-empty R.txt)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
# the app's resources last: later -R overlays win
rm -f "$FLAT/app.zip"
aapt2 compile --dir "$APP/src/main/res" -o "$FLAT/app.zip"
R_ARGS+=(-R "$FLAT/app.zip")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$FRAMEWORK" --manifest "$APP/src/main/AndroidManifest.xml" --auto-add-overlay \
  --min-sdk-version 21 --target-sdk-version 34 \
  --java "$OUT" ${EXTRA:+--extra-packages "$EXTRA"} -o "$APP/target/resources.ap_" "${R_ARGS[@]}"
echo "aapt2: $(find "$OUT" -name R.java | wc -l) R.java files"
