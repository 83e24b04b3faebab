#!/bin/sh
# Links the app's resources over those of every library AAR with aapt2 (Debian's package aapt):
# R.java for the app and for each library package, and the resource APK that Robolectric loads.
# Usage: aapt2.sh <project dir> <target dir> <framework-res.apk>
set -e
base=$1; target=$2; framework=$3
aar=$target/aar; work=$target/aapt2
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$work" "$target/generated-sources/r"

links=""
for res in "$aar"/*/res; do
  name=$(basename "$(dirname "$res")")
  [ -f "$work/$name.zip" ] || aapt2 compile --dir "$res" -o "$work/$name.zip"
  links="$links -R $work/$name.zip"
done
rm -f "$work/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"

# one R class per library package that has resources; androidx.cardview's R is in the tree
pkgs=com.tencent.qcloud.tim.uikit
for m in "$aar"/*/AndroidManifest.xml; do
  d=$(dirname "$m")
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n 1)
  [ "$p" = androidx.cardview ] || pkgs="$pkgs:$p"
done

# the ids that src/main/java/androidx/cardview/R.java gives stay as they are
awk '/static final class/ { type = $5 }
     type != "styleable" && /static final int [A-Za-z_0-9]+ = [0-9]+;/ {
       name = $5; value = $7; sub(";", "", value)
       if (type == "style") gsub("_", ".", name)
       printf "com.melrolia.islands:%s/%s = 0x%08x\n", type, name, value }' \
  "$base/src/main/java/androidx/cardview/R.java" > "$work/stable-ids.txt"

aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  $links -R "$work/app.zip" -A "$target/merged-assets" --extra-packages "$pkgs" \
  --stable-ids "$work/stable-ids.txt" --java "$target/generated-sources/r" -o "$target/resources.ap_" \
  2>&1 | grep -v "generated id 'android:id/" >&2 || true
[ -f "$target/resources.ap_" ] && [ "$target/resources.ap_" -nt "$work/app.zip" ] || { echo "aapt2 link failed" >&2; exit 1; }
