#!/bin/bash
# Run by the build (pom.xml): R and the resource APK through Debian's aapt, and the assets folder
# with the two databases made by sqlite3 from the SQL text in src/main/db.
set -e
out=$1
for aar in "$out"/aar-files/*.aar "$out"/aar-files/test/*.aar; do
  dir=$(dirname "${aar/aar-files/aar}")/$(basename "$aar" .aar)
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -q "$aar" -d "$dir"; }
done
rm -rf "$out/assets" && mkdir -p "$out/generated-sources/r" "$out/assets"
cp -r src/main/assets/. "$out/assets/"
for sql in src/main/db/*.sql; do
  sqlite3 "$out/assets/$(basename "${sql%.sql}").db" < "$sql"
done
res=() pkgs=()
for aar in "$out"/aar/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")
  [ "$pkg" != androidx.core ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$out/assets" -J "$out/generated-sources/r" \
  -F "$out/app.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
