#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (exec-maven-plugin, phase generate-sources).
# usage: android-res.sh <basedir> <target-dir> <app-package> <framework-res.apk> <min-sdk> <target-sdk>
# Inputs : target/aar-files/{main,test}/*.aar   (maven-dependency-plugin:copy-dependencies, includeTypes=aar)
#          src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Outputs: target/aar/{main,test}/<g.a-v>/        every AAR exploded
#          target/classes, target/test-classes    + the classes of every AAR (classes.jar, libs/*.jar):
#                                                 Maven puts no AAR on a class path, the output dirs are on all
#          target/generated-sources/r             R.java for the app package and each library package
#          target/resources.ap_                   compiled resources + manifest (+ assets) for Robolectric
#          target/test-classes/com/android/tools/test_config.properties   Robolectric's build-system API
# Needs: aapt, android-framework-res (Debian), unzip.
set -euo pipefail
B=$1; T=$2; PKG=$3; FW=$4; MINSDK=${5:-21}; TARGETSDK=${6:-29}
A=$T/aar; APK=$T/resources.ap_; RDIR=$T/generated-sources/r
# the stamps live in the output dirs: if either is wiped, the AARs are unpacked again
STAMP=$T/classes/.aar-stamp; TSTAMP=$T/test-classes/.aar-stamp
MANIFEST=$B/src/main/AndroidManifest.xml; SRCRES=$B/src/main/res; ASSETS=$B/src/main/assets
shopt -s nullglob

# ---- up to date? same AAR set, no app resource and no script newer than the last resources.ap_
SIG=$(cd "$T/aar-files" && ls main test 2>/dev/null | md5sum)
if [ -f "$APK" ] && [ "$(cat "$STAMP" 2>/dev/null)" = "$SIG" ] && [ "$(cat "$TSTAMP" 2>/dev/null)" = "$SIG" ] &&
   [ -f "$T/test-classes/com/android/tools/test_config.properties" ] &&
   [ -z "$(find "$MANIFEST" "$SRCRES" "$0" $( [ -d "$ASSETS" ] && echo "$ASSETS") -newer "$APK" -print -quit)" ]; then
  echo "[android-res] up to date"; exit 0
fi
if [ "$(cat "$STAMP" 2>/dev/null)" != "$SIG" ] || [ "$(cat "$TSTAMP" 2>/dev/null)" != "$SIG" ]; then
  # the AAR set changed: re-explode, and drop library classes of the old set from the output dirs
  rm -rf "$A" "$T/classes" "$T/test-classes"
  mkdir -p "$A/main" "$A/test" "$T/classes" "$T/test-classes"
  for f in "$T"/aar-files/main/*.aar; do unzip -qo "$f" -d "$A/main/$(basename "$f" .aar)"; done
  for f in "$T"/aar-files/test/*.aar; do       # test scope only (monitor, idling resource)
    n=$(basename "$f" .aar); [ -e "$T/aar-files/main/$n.aar" ] || unzip -qo "$f" -d "$A/test/$n"
  done
  for j in "$A"/main/*/classes.jar "$A"/main/*/libs/*.jar; do unzip -qo "$j" -d "$T/classes"; done
  for j in "$A"/test/*/classes.jar "$A"/test/*/libs/*.jar; do unzip -qo "$j" -d "$T/test-classes"; done
  rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
  # aapt (v1, Debian) reads resource files written for aapt2, with differences fixed here in place:
  #  - '<id name="x"/>' is aapt2-only: aapt1 wants '<item type="id" name="x"/>'
  #  - '<attr name="android:foo" format="..."/>' in a declare-styleable redefines a framework attr
  #    for aapt1 ("has already been defined"): drop the format on android: attrs
  #  - '@id/x' for an id created ('@+id/x') only further down or in another file: aapt1 says
  #    "No resource found"; write every '@id/' outside values/ as '@+id/'
  find "$A"/main/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  find "$A"/main/*/res -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  # Only needed for AndroidX newer than the default set (no-ops for it); tested with core 1.9.0,
  # appcompat 1.5.0, activity 1.5.1, fragment 1.5.5, recyclerview 1.3.1, viewpager2 1.1.0, material 1.6.0:
  #  - '<dimen name="x">30%</dimen>' (material 1.6): aapt1 "Fraction types not allowed"
  #  - res dirs qualified -v30.. name framework resources API 29 lacks (@android:color/system_accent1_*):
  #    dropped (on sdk 35 Robolectric then takes the unqualified ones)
  #  - android:lStar (API 31) in core >= 1.7's ColorStateListItem styleable: a local attr 'android_lStar'
  #    gives the same R field name (ColorStateListItem_android_lStar); android:lStar="..." attributes dropped
  find "$A"/main/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$A"/main/*/res -mindepth 1 -maxdepth 1 -type d | { grep -E -- '-v(3[0-9])(-|$)' || true; } | xargs -r rm -rf
  find "$A"/main/*/res -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#[[:space:]]android:lStar="[^"]*"##g'
  echo "$SIG" > "$STAMP"; echo "$SIG" > "$TSTAMP"
fi

# ---- the app's own res: same fixes, on a copy
RES=$T/app-res; rm -rf "$RES"; cp -r "$SRCRES" "$RES"
find "$RES" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
find "$RES" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'

# ---- aapt: app res first (it wins), then every library's res as an overlay
S=(-S "$RES"); P=()
for d in "$A"/main/*/; do
  [ -d "${d}res" ] && S+=(-S "${d}res")
  # an R class for each library that has resources: its code refers to <its package>.R
  if [ -s "${d}R.txt" ]; then
    p=$(grep -oE '[[:space:]]package="[^"]+"' "${d}AndroidManifest.xml" | head -1 | sed 's/.*="\(.*\)"/\1/')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && P+=("$p")
  fi
done
EXTRA=$(printf "%s\n" "${P[@]}" ru.pritario.chartview | sort -u | paste -sd: -)
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
rm -rf "$RDIR"; mkdir -p "$RDIR" "$T/test-classes/com/android/tools"
CMD=(aapt package -f -m --auto-add-overlay
  --min-sdk-version "$MINSDK" --target-sdk-version "$TARGETSDK"
  -M "$MANIFEST" "${S[@]}" "${ASSET_ARGS[@]}" -I "$FW"
  -J "$RDIR" -F "$APK" --extra-packages "$EXTRA")
printf '%q ' "${CMD[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
"${CMD[@]}" || { echo "[android-res] aapt failed; command in $T/aapt-command.txt" >&2; exit 1; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
echo "[android-res] $(ls "$A/main" | wc -l) AARs (+$(ls "$A/test" | wc -l) test), R for $PKG + ${#P[@]} library packages"
