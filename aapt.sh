#!/bin/bash
# Called by exec-maven-plugin in generate-sources (cwd = project dir), after maven-dependency-plugin
# copied every AAR dependency to target/aar/. Needs: aapt, android-framework-res, unzip. Arg 1: javac.
#  1. unzips each AAR; its classes.jar (+ libs/*.jar) into target/classes
#  2. aapt: app res + all AAR res -> target/resources.ap_ and R.java for the app package and for every
#     AAR package whose bytecode uses its own R (same aapt run, so all R ids agree); javac -> target/classes
#  3. writes target/test-classes/com/android/tools/test_config.properties, which Robolectric reads
set -euo pipefail
JAVAC=${1:-javac}
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FRAMEWORK ] ||
  { echo "aapt.sh: run: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf $T/r-src
mkdir -p $T/r-src $T/classes $T/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # Debian's aapt (v1) rejects three aapt2-isms found in these AARs:
    #  <id name="x"/> (lifecycle, savedstate)                  -> <item type="id" name="x"/>
    #  <attr format="float" name="android:alpha"/> inside a declare-styleable (constraintlayout) -> drop format
    #  forward "@id/x" in layouts (material), x declared later with @+id   -> "@+id/x"
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  p=$(manifest_package "$d/AndroidManifest.xml")
  # R class only where the library's bytecode references <pkg>/R$... (no grep -q: under pipefail its
  # early exit would SIGPIPE unzip and fail the pipeline)
  [ -n "$p" ] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a "${p//.//}/R\\$" >/dev/null && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I $FRAMEWORK -J $T/r-src ${extra:+--extra-packages $extra} -F $T/resources.ap_
"$JAVAC" -nowarn -d $T/classes $(find $T/r-src -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(manifest_package src/main/AndroidManifest.xml)
PROPS
