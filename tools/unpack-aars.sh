#!/bin/bash
# Usage: unpack-aars.sh <dir with .aar files> <aars out dir> <classes out dir>
# Unpacks each AAR to <aars out dir>/<name>/ (res/, R.txt, AndroidManifest.xml for aapt2) and merges
# its classes.jar and libs/*.jar into <classes out dir>, which then stands first on the compile classpath.
set -euo pipefail
IN=$1; AARS=$2; CLASSES=$3
stamp="$AARS/.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$IN" -newer "$stamp" -name '*.aar')" ] && [ -d "$CLASSES/androidx" ]; then
  exit 0
fi
rm -rf "$AARS"; mkdir -p "$AARS" "$CLASSES"
for f in "$IN"/*.aar; do
  name=$(basename "$f" .aar)
  mkdir -p "$AARS/$name"
  unzip -q -o "$f" -d "$AARS/$name"
  for j in "$AARS/$name/classes.jar" "$AARS/$name"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module (kotlinc needs them for top-level functions); drop signatures
    unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' \
      2>/dev/null || [ $? -eq 11 ]  # 11: an excluded name that the jar does not hold
  done
  # android:lStar (API 31) is unknown to the API 29 framework-res.apk that aapt2 links against; it is read
  # only when a colour state list is inflated below SDK 31, and the tests run on 35
  if [ -d "$AARS/$name/res" ]; then
    { grep -rlZ 'android:lStar' "$AARS/$name/res" || true; } | xargs -0 -r sed -i -e '/<attr name="android:lStar" *\/>/d' -e 's/ *android:lStar="[^"]*"//g'
  fi
done
touch "$stamp"
echo "unpacked $(ls "$IN"/*.aar | wc -l) AARs"
