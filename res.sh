#!/bin/sh
# Packages src/main/res with Debian's aapt2 against android-all ($1), keeping every id of R.java,
# points Robolectric at the apk, and takes the classes of androidx.test:monitor ($2) out of its AAR.
set -e
t=target
mkdir -p $t/monitor $t/test-classes/com/android/tools
awk '/class [a-z]+ \{/ { type = $5 }
  /int .*=0x/ { split($4, f, "[=;]"); if (type == "style") gsub("_", ".", f[1])
    print "app.fendenor:" type "/" f[1] " = " f[2] }' src/main/java/app/fendenor/R.java > $t/ids.txt
aapt2 compile --dir src/main/res -o $t/res.zip
aapt2 link -I "$1" --manifest src/main/AndroidManifest.xml --stable-ids $t/ids.txt -o $t/app.apk $t/res.zip
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.apk" \
  > $t/test-classes/com/android/tools/test_config.properties
cd $t/monitor && jar xf "$2" classes.jar
