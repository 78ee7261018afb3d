#!/usr/bin/env bash
# The steps Maven can't do for this Android app; pom.xml calls it after resolving the dependencies.
#   build.sh main  unpacks the AARs' classes, makes every R class and resources.ap_ with one aapt run,
#                  then compiles the Kotlin (Android Extensions plugin) and Java sources.
#   build.sh test  compiles the tests and writes the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
kotlinc_cp=$(ls "$t"/kotlinc/*.jar | grep -v android-extensions | paste -sd:)
# android-all carries a Kotlin 1.9 stdlib of its own: it goes last, so that the app's 1.6 stdlib wins;
# test-parameter-injector's Kotlin module file is too new for kotlinc 1.6, and no test uses it
class_path() {
  tr ':' '\n' < "$t/$1" | awk '/android-all/ {last=$0; next} !/test-parameter-injector/ {print} END {print last}' | paste -sd:
}
cp="$t/aar-classes:$(class_path classpath.txt)"

kotlinc() {
  java -Xmx2g -cp "$kotlinc_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
    -jvm-target 1.8 -language-version 1.4 -api-version 1.4 -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:ignore -nowarn "$@"
}

if [ "$1" = main ]; then
  rm -rf "$t/aar-classes" "$t/gen" "$t/classes" && mkdir -p "$t/aar-classes" "$t/gen" "$t/classes"
  res_args=() packages=()
  for file in "$t"/aars/*.aar; do
    aar=${file%.aar}/
    if [ ! -d "$aar" ]; then
      unzip -qo "$file" -d "$aar"
      # aapt reads ids declared as <item type="id">, not the newer <id> tag
      if [ -d "$aar/res/values" ]; then sed -i 's/<id name=/<item type="id" name=/' "$aar"/res/values/*.xml; fi
    fi
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/aar-classes"; fi
    done
    if [ -d "$aar/res" ] && [ -s "$aar/R.txt" ]; then
      res_args+=(-S "$aar/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
  done
  extra=$(IFS=:; echo "${packages[*]}")
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
    "${res_args[@]}" -I "$framework" -J "$t/gen" --extra-packages "$extra" -F "$t/resources.ap_" > /dev/null
  sources=(src/main/java stubs "$t/gen")
  kotlinc -d "$t/classes" -cp "$cp" \
    -Xplugin="$t/kotlinc/android-extensions.jar" \
    -P plugin:org.jetbrains.kotlin.android:package=com.torlavan.helbling \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$root/src/main/res" \
    -P plugin:org.jetbrains.kotlin.android:experimental=true \
    "${sources[@]}"
  javac -nowarn -encoding UTF-8 --release 11 -d "$t/classes" -cp "$t/classes:$cp" \
    $(find "${sources[@]}" -name '*.java')
  (cd stubs && find . -type f ! -name '*.kt' ! -name '*.java' -exec cp --parents {} "$t/classes" \;)
else
  rm -rf "$t/test-aar-classes" && mkdir -p "$t/test-aar-classes" "$t/test-classes/com/android/tools"
  for file in "$t"/test-aars/*.aar; do
    unzip -p "$file" classes.jar > "$t/test-aar.jar" && unzip -qo "$t/test-aar.jar" -d "$t/test-aar-classes"
  done
  kotlinc -d "$t/test-classes" -cp "$t/classes:$t/test-aar-classes:$t/aar-classes:$(class_path test-classpath.txt)" src/test/java
  cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.torlavan.helbling
EOF
fi
