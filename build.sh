set -e
which aapt||(apt-get update&&apt-get install -y aapt)
npm ci
C=../node_modules/@capacitor/android/capacitor/src/main
mkdir -p t/com/android/tools
cd t
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>'
printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.12.1 aar org.apache.cordova framework 10.1.1 aar org.robolectric robolectric 4.18.1 jar org.robolectric android-all 14-robolectric-10818077 jar junit junit 4.13.2 jar
echo '</dependencies></project>'; } >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=.
for f in *.aar; do unzip -qo $f -d $f.d; done
sed -i 's/<id /<item type="id" /' */res/values*/*.xml
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $C/res $(printf -- '-S %s ' */res) -A ../src/main/assets -A $C/assets -I android-all-*.jar -J . --custom-package com.getcapacitor.android --extra-packages $(grep -ho 'package="[^"]*' */AndroidManifest.xml | cut -c10- | paste -sd:) -F app.apk
CP=.:$(ls *.jar */classes.jar | paste -sd:)
javac -d . -cp $CP $(find ../src . $C/java -name *.java)
printf 'android_merged_manifest=../src/main/AndroidManifest.xml\nandroid_resource_apk=app.apk' >com/android/tools/test_config.properties
java -cp $CP org.junit.runner.JUnitCore com.bratevik.tepapp.MainActivityTest
