#!/usr/bin/env bash
# Turns the .aar dependencies into classes and links the Android resources with Debian's aapt2.
# Usage: android-prep.sh <target> <basedir> <aars-main list> <aars-all list> <framework-res.apk>
set -euo pipefail
target=$1; base=$2; main_list=$target/$3; all_list=$target/$4; framework=$5
aars=$target/aars; res_out=$target/aapt
mkdir -p "$aars" "$target/aar-classes" "$target/classes" "$target/test-classes" "$res_out/compiled"

unpack() { # aar -> folder
  local dir=$aars/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -qo "$1" -d "$dir"; fi
  echo "$dir"
}
classes_into() { # folder, destination
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

tr ':' '\n' < "$main_list" | grep -v '^$' | sort -u > "$target/aars-main.lst"
tr ':' '\n' < "$all_list" | grep -v '^$' | sort -u > "$target/aars-all.lst"
if [ ! -f "$target/aar-classes/.done" ]; then
  while read -r aar; do classes_into "$(unpack "$aar")" "$target/aar-classes"; done < "$target/aars-main.lst"
  touch "$target/aar-classes/.done"
fi
cp -a -l -f "$target/aar-classes/." "$target/classes/"
comm -13 "$target/aars-main.lst" "$target/aars-all.lst" | while read -r aar; do
  classes_into "$(unpack "$aar")" "$target/test-classes"
done

# Resources: compile every library's res/ and the app's, then link them into one package.
packages=(); overlays=()
while read -r aar; do
  dir=$(unpack "$aar")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    zip=$res_out/compiled/$(basename "$dir").zip
    if [ ! -f "$zip" ]; then
      # Debian's framework-res (API 29) lacks android:attr/lStar: drop the lines that name it.
      { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i '/android:lStar/d'
      aapt2 compile --dir "$dir/res" -o "$zip"
    fi
    overlays+=(-R "$zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < "$target/aars-all.lst"
rm -f "$res_out/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$res_out/app.zip"
# Robolectric reads activities from the linked package: the tests' manifest is the main one plus the
# activity that createComposeRule() starts (what ui-test-manifest gives through a manifest merge).
manifest=$res_out/AndroidManifest.xml
sed 's|</application>|    <activity android:name="androidx.activity.ComponentActivity" android:exported="false" />\n    </application>|' \
  "$base/src/main/AndroidManifest.xml" > "$manifest"
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/aapt"; mkdir -p "$target/generated-sources/aapt"
aapt2 link -I "$framework" --manifest "$manifest" --java "$target/generated-sources/aapt" \
  --extra-packages "$extra" --auto-add-overlay "${overlays[@]}" -R "$res_out/app.zip" \
  -o "$res_out/resources.apk"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$res_out/resources.apk
android_custom_package=com.zalmetra.wav
PROPS
