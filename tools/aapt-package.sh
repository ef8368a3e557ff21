#!/usr/bin/env bash
# Compile the app's resources together with those of every AAR it depends on, with aapt v1.
#   $1  the app's src/main (AndroidManifest.xml, res/, optionally assets/)
#   $2  aapt work dir; $2/aars/NNN-name/ holds each AAR's res/, assets/, AndroidManifest.xml
#       (made by AarUnpack.java --res, NNN = Maven class-path order). Written here:
#       $2/resources.ap_ (resource apk: compiled resources + merged assets),
#       $2/AndroidManifest.xml, $2/R.txt, $2/assets/
#   $3  output dir for R.java: the app's package and every library package
#   $4  optional: in-house packages (a:b:c) whose code lives in the app and reads its R: each gets
#       the app's whole R
# Env: AAPT (default aapt), ANDROID_JAR (default Debian's framework-res.apk, API 29),
#      JAVA (default java), LIBRARY_R: "rtxt" (default) = each library's R holds the symbols of
#      its R.txt (LibraryR.java); "full" = aapt --extra-packages, every symbol in every package.
set -euo pipefail
main=$1 out=$2 rdir=$3 inhouse=${4:-}
AAPT=${AAPT:-aapt}
ANDROID_JAR=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
JAVA=${JAVA:-java}
LIBRARY_R=${LIBRARY_R:-rtxt}
here=$(cd "$(dirname "$0")" && pwd)
command -v "$AAPT" >/dev/null || { echo "aapt not found: run install-build-deps.sh" >&2; exit 1; }
[ -f "$ANDROID_JAR" ] || { echo "$ANDROID_JAR not found: run install-build-deps.sh" >&2; exit 1; }

rm -rf "$out/assets" "$rdir" "$out/resources.ap_"
mkdir -p "$out/assets" "$rdir"

# The app's res/ first: with aapt v1 the first -S wins. Then the libraries in Maven's
# class-path order, which lists a library before the libraries it depends on.
res_args=(-S "$main/res")
pkgs=()
shopt -s nullglob
for d in "$out"/aars/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$out/assets/"
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2 || true)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# app assets override library assets
[ -d "$main/assets" ] && cp -r "$main/assets/." "$out/assets/"
asset_args=()
[ -n "$(ls -A "$out/assets")" ] && asset_args=(-A "$out/assets")

cp "$main/AndroidManifest.xml" "$out/AndroidManifest.xml"
app_pkg=$(tr '\n' ' ' < "$main/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
extra=$inhouse
if [ "$LIBRARY_R" = full ]; then
  extra=$(printf '%s\n' "${pkgs[@]}" ${inhouse//:/ } | grep -vx "$app_pkg" | sort -u | paste -sd: -)
fi

"$AAPT" package -f -m --auto-add-overlay \
  -M "$out/AndroidManifest.xml" \
  -I "$ANDROID_JAR" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$rdir" \
  ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"

echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs -> $out/resources.ap_, R.java for $app_pkg${extra:+ and $extra}"
if [ "$LIBRARY_R" != full ]; then
  "$JAVA" "$here/LibraryR.java" "$out/R.txt" "$out/aars" "$rdir" "$app_pkg"
fi
